/*
 * Checks the board rules of BatallaUnJugador on a new instance for each test, since JUnit 5
 * creates one per test method. The tests cover placing ships from two end coordinates and a
 * length, refusing placements that cross another ship, attacking until a ship sinks and the game
 * is won, the bounds for attack coordinates, and printing the board and the attack grid to the
 * console. A ship's cells hold its length. An attack moves that code from juego1 into ataquede1
 * and returns it, and water returns 0.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

// Las reglas del tablero en que descansan las jugadas.
class BatallaUnJugadorTest {

	BatallaUnJugador b = new BatallaUnJugador();

	@Test
	void validoPideUnaFilaOColumnaDelLargoDelBarcoDentroDelTablero() {
		// The ends must span exactly the length along one row or column. A single cell fits length
		// 1, (2,1)-(2,3) covers three cells so it fails for 4, the diagonal (1,1)-(4,4) fails, and
		// column 11 or row -1 falls off the board.
		assertTrue(b.valido(3, 3, 3, 3, 1));
		assertFalse(b.valido(3, 3, 3, 4, 1));
		assertTrue(b.valido(2, 1, 2, 4, 4));
		assertTrue(b.valido(1, 5, 4, 5, 4));
		assertFalse(b.valido(2, 1, 2, 3, 4));
		assertFalse(b.valido(1, 1, 4, 4, 4));
		assertFalse(b.valido(2, 2, 2, 2, 3));
		assertFalse(b.valido(2, 8, 2, 11, 4));
		assertFalse(b.valido(-1, 0, 2, 0, 4));
	}

	@Test
	void ubicarYEstanLibresNoDejanQueLosBarcosSeCrucen() {
		assertTrue(b.estanLibres(2, 1, 2, 4, 4));
		assertTrue(b.ubicarBarcosJuego1(2, 1, 2, 4, 4));
		assertTrue(b.ubicarBarcosJuego1(4, 6, 6, 6, 3));
		for (int y = 1; y <= 4; y++)
			assertEquals(4, b.juego1[2][y]);
		for (int x = 4; x <= 6; x++)
			assertEquals(3, b.juego1[x][6]);
		// (1,3)-(3,3) crosses row 2 at column 3 and (5,4)-(5,7) meets column 6 at row 5.
		// (7,6)-(8,6) starts just below the ship that ends at row 6, so touching ships are
		// allowed.
		assertFalse(b.estanLibres(1, 3, 3, 3, 3));
		assertFalse(b.estanLibres(5, 4, 5, 7, 4));
		assertTrue(b.estanLibres(7, 6, 8, 6, 2));
		assertFalse(b.ubicarBarcosJuego1(0, 2, 2, 2, 3));
	}

	@Test
	void atacarHastaHundirYGanar() {
		b.ubicarBarcosJuego1(0, 0, 0, 1, 2);
		assertFalse(b.gano1());
		assertFalse(b.gano2());
		// A miss leaves 0 in ataquede1, while a hit copies the ship code there and clears the
		// juego1 cell.
		assertEquals(0, b.atacar1(5, 5));
		assertEquals(0, b.ataquede1[5][5]);
		assertEquals(2, b.atacar1(0, 0));
		assertEquals(2, b.ataquede1[0][0]);
		assertEquals(0, b.juego1[0][0]);
		assertFalse(b.hundido(2));
		assertEquals(2, b.atacar1(0, 1));
		assertTrue(b.hundido(2));
		// With the only placed ship sunk, both gano1 and gano2 report a win.
		assertTrue(b.gano1());
		assertTrue(b.gano2());
	}

	@Test
	void validoAtaquesDentroDelTablero() {
		assertTrue(b.validoAtaques(0, 9));
		assertFalse(b.validoAtaques(10, 0));
		assertFalse(b.validoAtaques(0, -1));
	}

	@Test
	void imprimeElJuegoYLosAtaques() {
		PrintStream consola = System.out;
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		System.setOut(new PrintStream(salida, true));
		try {
			b.ubicarBarcosJuego1(9, 8, 9, 9, 2);
			b.mostrarJuego1();
			b.atacar1(9, 9);
			b.mostrarAtaqueDe1();
		} finally {
			System.setOut(consola);
		}
		// Output is ten board rows then ten attack rows, each cell followed by a space. The last
		// row shows the ship at columns 8 and 9, but only the hit at column 9.
		String[] lineas = salida.toString().split("\\R");
		assertEquals(20, lineas.length);
		assertEquals("0 0 0 0 0 0 0 0 0 0 ", lineas[0]);
		assertEquals("0 0 0 0 0 0 0 0 2 2 ", lineas[9]);
		assertEquals("0 0 0 0 0 0 0 0 0 2 ", lineas[19]);
	}
}
