/**
 * Starts the game by opening one new game window.
 */
class EjemploEventos{
	public static void main(String arg[]){
		new VentanaDibujo().setVisible(true);
	}
}
