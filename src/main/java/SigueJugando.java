import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;

class SigueJugando extends Dialog {
	
	private Frame padre;
	SigueJugando(Frame padre,String titulo,boolean modo){
		super(padre,titulo,modo);//padre,titulo ,modo
		this.padre=padre;
	}
	
	/**
	 * The label goes North so the Center region stays free for the button panel the caller adds. A
	 * modal dialog blocks here until it is hidden.
	 */
	public void mostrarMensaje(String mensaje){
		Font letra = new Font("Comic Sans Ms",Font.PLAIN,20);
		setBounds(250,200,300,100);
		add(new Label(mensaje),"North");
		setFont(letra);
		requestFocus(); //para que la ventana cortina capture el foco
		setVisible(true);//visualizando la ventana cortina
		padre.requestFocus();
	}

}
