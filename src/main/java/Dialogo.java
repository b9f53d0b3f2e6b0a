import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;

class Dialogo extends Dialog {
	
	private Frame padre;
	Dialogo(Frame padre,String titulo,boolean modo){
		super(padre,titulo,modo);//padre,titulo ,modo
		this.padre=padre;
	}
	
	/**
	 * Adds a new label on every call. When modal, setVisible blocks until the dialog is hidden, so
	 * the parent regains focus only afterwards.
	 */
	public void mostrarMensaje(String mensaje){
		 setBounds(250,200,300,100);
		 add(new Label(mensaje));
		 requestFocus(); //para que la ventana cortina capture el foco
		 setVisible(true);//visualizando la ventana cortina
		 padre.requestFocus();
	}

}
