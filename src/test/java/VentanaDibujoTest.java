/*
 * Runs the game window end to end: each test starts the program through EjemploEventos.main and
 * finds the new showing VentanaDibujo by comparing frame lists. It then reads ship positions from
 * the window's board and clicks radar buttons on the AWT event thread. Standard output is captured
 * before each test and restored after it, and every frame is disposed so one test's windows don't
 * reach the next. The tests check the six ships, miss and hit feedback, winning and losing, the
 * restart dialog, the flame canvas that follows the pointer, and the message dialog.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Las jugadas del juego, con la ventana que abre EjemploEventos.main.
class VentanaDibujoTest {

	PrintStream consola = System.out;
	ByteArrayOutputStream salida = new ByteArrayOutputStream();

	@BeforeEach
	void capturarSalida() {
		System.setOut(new PrintStream(salida, true));
	}

	@AfterEach
	void cerrarTodo() throws Exception {
		System.setOut(consola);
		// invokeAndWait blocks until all frames are disposed, so the next test starts without
		// leftover windows.
		EventQueue.invokeAndWait(() -> {
			for (Frame f : Frame.getFrames())
				f.dispose();
		});
	}

	static VentanaDibujo empezar() throws Exception {
		// The frames that exist before main runs let nueva tell the new window from any that
		// remain.
		List<Frame> antes = Arrays.asList(Frame.getFrames());
		EjemploEventos.main(new String[0]);
		return nueva(antes);
	}

	static VentanaDibujo nueva(List<Frame> antes) throws Exception {
		for (Frame f : Frame.getFrames())
			if (f instanceof VentanaDibujo && f.isShowing() && !antes.contains(f))
				return (VentanaDibujo) f;
		// fail returns its generic type, so it can be returned here; it is reached when no new
		// showing window exists.
		return fail("no se abrio una ventana nueva");
	}

	// Las celdas (fila, columna) del tablero que tienen ese codigo, en orden de filas.
	static List<int[]> celdas(VentanaDibujo v, int codigo) {
		List<int[]> lista = new ArrayList<>();
		for (int i = 0; i < 10; i++)
			for (int j = 0; j < 10; j++)
				if (v.batalla.juego1[i][j] == codigo)
					lista.add(new int[] { i, j });
		return lista;
	}

	static void clic(VentanaDibujo v, int[] c) throws Exception {
		// invokeAndWait makes the click handler finish before the test asserts anything.
		EventQueue.invokeAndWait(v.mat[c[0]][c[1]]::doClick);
	}

	static void apretar(Button boton) throws Exception {
		// An AWT Button has no doClick, so an ActionEvent carrying the label as its command is
		// sent to it directly.
		EventQueue.invokeAndWait(() -> boton.dispatchEvent(
				new ActionEvent(boton, ActionEvent.ACTION_PERFORMED, boton.getLabel())));
	}

	static void esperar(BooleanSupplier condicion) throws Exception {
		// Polls up to 100 times at 50 ms, about five seconds, then asserts, so a timeout fails the
		// test.
		for (int i = 0; i < 100 && !condicion.getAsBoolean(); i++)
			Thread.sleep(50);
		assertTrue(condicion.getAsBoolean());
	}

	static String mensaje(Dialog d) {
		for (var c : d.getComponents())
			if (c instanceof Label)
				return ((Label) c).getText();
		return null;
	}

	// El ultimo ataque abre un dialogo modal, como lo hace un clic del jugador.
	static void ultimoAtaque(VentanaDibujo v, int[] c) throws Exception {
		// invokeLater is used because the modal dialog blocks the handler until it closes; the
		// test thread waits for v.m to show instead.
		EventQueue.invokeLater(v.mat[c[0]][c[1]]::doClick);
		esperar(v.m::isShowing);
		for (JButton[] fila : v.mat)
			for (JButton b : fila)
				assertFalse(b.isEnabled());
	}

	static void aceptar(VentanaDibujo v) throws Exception {
		// bot3 closes the end dialog and brings up s, which asks whether to keep playing.
		apretar(v.bot3);
		esperar(v.s::isShowing);
		assertFalse(v.m.isShowing());
		assertEquals("Sigue Jugando?", mensaje(v.s));
	}

	@Test
	void empiezaConElRadarYSeisBarcos() throws Exception {
		VentanaDibujo v = empezar();
		assertEquals(":: B A T A L L A  N A V A L   v0.001 ::", v.getTitle());
		assertEquals(new Dimension(800, 600), v.getSize());
		assertEquals(Color.black, v.getBackground());
		assertEquals(100, v.p2.getComponentCount());
		assertTrue(v.mssg.getText().startsWith("Radar de Ataque"));
		assertTrue(v.mssg1.getText().startsWith("El tiempo esta corriendo"));
		// Ships of lengths 1 to 6 fill 1+2+...+6 = 21 cells, which leaves 79 water cells.
		assertEquals(100 - 21, celdas(v, 0).size());
		for (int barco = 1; barco <= 6; barco++) {
			List<int[]> c = celdas(v, barco);
			assertEquals(barco, c.size());
			// Cells come in row order, so the first and last are the ship's ends: they share a row
			// or column and lie length minus 1 apart.
			int[] a = c.get(0), b = c.get(barco - 1);
			assertTrue(a[0] == b[0] && b[1] - a[1] == barco - 1 || a[1] == b[1] && b[0] - a[0] == barco - 1);
		}
	}

	@Test
	void aguaGastaUnIntento() throws Exception {
		VentanaDibujo v = empezar();
		int[] c = celdas(v, 0).get(0);
		clic(v, c);
		JButton b = v.mat[c[0]][c[1]];
		assertSame(v.agua, b.getIcon());
		assertEquals(MediaTracker.COMPLETE, v.agua.getImageLoadStatus());
		assertEquals(Color.blue, b.getBackground());
		assertFalse(b.isEnabled());
		assertEquals("¡¡¡¡Agua!!!!", v.mssg.getText());
		assertTrue(v.mssg1.getText().matches("\\(min:seg\\):\\d+:\\d\\d"));
		// One miss takes the attempts from 48 to 47.
		assertEquals(47, v.intentosRestantes);
	}

	@Test
	void tocadoHastaHundido() throws Exception {
		VentanaDibujo v = empezar();
		String[] nombres = { "", "Bote", "Lanchita", "Velero", "Barco", "Brulott" };
		for (int barco = 1; barco <= 5; barco++) {
			List<int[]> c = celdas(v, barco);
			for (int k = 0; k < barco; k++) {
				int[] p = c.get(k);
				clic(v, p);
				JButton b = v.mat[p[0]][p[1]];
				assertSame(v.fuego, b.getIcon());
				assertEquals(Color.red, b.getBackground());
				assertFalse(b.isEnabled());
				assertEquals(barco, v.batalla.ataquede1[p[0]][p[1]]);
				assertEquals(0, v.batalla.juego1[p[0]][p[1]]);
				boolean ultima = k == barco - 1;
				assertEquals(ultima, v.batalla.hundido(barco));
				// The last cell of a ship gives "hundido", Lanchita (2) gives "tocada" and other
				// ships "tocado". Bote gets a trailing space, so its single hit reads "Bote
				// hundido ".
				String estado = ultima ? " hundido" : barco == 2 ? " tocada" : " tocado";
				assertEquals(nombres[barco] + estado + (barco == 1 ? " " : ""), v.mssg.getText());
			}
		}
		assertEquals(MediaTracker.COMPLETE, v.fuego.getImageLoadStatus());
		// Hits cost no attempts, so after 15 hits the count is still 48.
		assertEquals(48, v.intentosRestantes);
	}

	@Test
	void ganaAlHundirElUltimoBarco() throws Exception {
		VentanaDibujo v = empezar();
		List<int[]> barcos = new ArrayList<>();
		for (int barco = 1; barco <= 6; barco++)
			barcos.addAll(celdas(v, barco));
		// Index 20 is the last of the 21 ship cells, the final cell of ship 6, kept back for
		// ultimoAtaque.
		int[] ultima = barcos.remove(20);
		for (int[] c : barcos)
			clic(v, c);
		ultimoAtaque(v, ultima);
		assertEquals("¡¡Ganaste!!!", v.mssg.getText());
		assertTrue(v.mssg1.getText().matches("Tiempo utilizado \\(min:seg\\) \\d+:\\d\\d"));
		assertEquals("Ganaste", mensaje(v.m));
		assertSame(v.p5, v.mssg2.getParent());
		assertEquals(v.mssg1.getText(), v.mssg2.getText());
		int[] fila = v.batalla.ataquede1[ultima[0]];
		// For a row [0, 6], stripping the brackets and commas gives "0 6", plus the trailing space
		// that printing adds.
		String impresa = Arrays.toString(fila).replaceAll("[\\[\\],]", "") + " ";
		assertTrue(salida.toString().contains(impresa));
		aceptar(v);
	}

	@Test
	void pierdeAlGastarLos48Intentos() throws Exception {
		VentanaDibujo v = empezar();
		List<int[]> agua = celdas(v, 0);
		// 48 misses bring the attempts to 0, so the 49th miss ends the game with a loss.
		for (int k = 0; k < 48; k++)
			clic(v, agua.get(k));
		assertEquals(0, v.intentosRestantes);
		ultimoAtaque(v, agua.get(48));
		assertEquals("Perdiste", v.mssg.getText());
		assertEquals("JA JA JA Perdiste", mensaje(v.m));
		aceptar(v);
	}

	@Test
	void siEmpiezaOtroJuego() throws Exception {
		VentanaDibujo v = empezar();
		// Setting the attempts to 0 makes the next miss end the game at once.
		v.intentosRestantes = 0;
		ultimoAtaque(v, celdas(v, 0).get(0));
		aceptar(v);
		List<Frame> antes = Arrays.asList(Frame.getFrames());
		// bot1 hides the old window and opens a new one with its own board, 48 attempts and 21
		// ship cells.
		apretar(v.bot1);
		esperar(() -> !v.isVisible());
		assertFalse(v.s.isShowing());
		VentanaDibujo otra = nueva(antes);
		assertNotSame(v.batalla, otra.batalla);
		assertEquals(48, otra.intentosRestantes);
		assertEquals(21, 100 - celdas(otra, 0).size());
	}

	@Test
	void elFuegoSigueAlPuntero() throws Exception {
		VentanaDibujo v = empezar();
		esperar(() -> v.canvas.getSize().equals(new Dimension(60, 35)));
		clic(v, celdas(v, 0).get(0));
		// A radar click hides the canvas. A mouse click on the window shows it at that point and
		// prints the coordinates, and a drag moves it.
		assertFalse(v.canvas.isVisible());
		EventQueue.invokeAndWait(() -> v.dispatchEvent(new MouseEvent(v, MouseEvent.MOUSE_CLICKED,
				0, 0, 740, 500, 1, false, MouseEvent.BUTTON1)));
		assertTrue(v.canvas.isVisible());
		assertEquals(new Point(740, 500), v.canvas.getLocation());
		assertTrue(salida.toString().contains("x: 740 y: 500"));
		EventQueue.invokeAndWait(() -> v.dispatchEvent(new MouseEvent(v, MouseEvent.MOUSE_DRAGGED,
				0, MouseEvent.BUTTON1_DOWN_MASK, 30, 480, 0, false)));
		assertEquals(new Point(30, 480), v.canvas.getLocation());
	}

	@Test
	void dialogoMuestraElMensaje() throws Exception {
		VentanaDibujo v = empezar();
		Dialogo d = new Dialogo(v, "Batalla Naval", true);
		// invokeLater again because showing a modal dialog blocks until it is closed.
		EventQueue.invokeLater(() -> d.mostrarMensaje("Hola"));
		esperar(d::isShowing);
		assertTrue(d.isModal());
		assertSame(v, d.getOwner());
		assertEquals("Hola", mensaje(d));
	}
}
