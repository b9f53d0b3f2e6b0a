/*
 * Builds the window for a one-player naval battle: a 10 by 10 grid of buttons over a
 * BatallaUnJugador board, a status bar below and a movable image canvas. The board's ships are
 * placed at random when the window is built. Each cell click goes through atacar, which maps the
 * button back to its row and column, fires at the board, marks the cell, sets the message and
 * checks for a win or for running out of misses. When the game ends, two modal dialogs appear in
 * turn: a result dialog closed by Aceptar, then a play-again dialog whose Si opens a fresh window
 * and whose No exits.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

class VentanaDibujo extends Frame implements MouseListener,MouseMotionListener{

	/**
	 * Play-again dialog that holds the Si and No buttons.
	 */
	public SigueJugando s;
	/**
	 * Result dialog; Aceptar hides it, which lets its modal show call return.
	 */
	public SigueJugando m;
	public ImageCanvas canvas ;
	/**
	 * Start of the round in milliseconds, read by atacar for the elapsed time and reset on a win.
	 */
	long tiempoInicio;
	public Image  myimagen ;
	public Graphics g ;
	public Panel p1,p2,p3,p4,p5 ;
	/**
	 * Cell buttons indexed [row][column], the same indices passed to atacar1.
	 */
	public JButton[][] mat;
	public Label mssg,mssg1,mssg2 ;
	public Window win ; 
	final int dim = 10; //final integer , para la dimensión de la matriz .
	
	GridBagLayout gbl1 = new GridBagLayout();
	GridBagConstraints gbc = new GridBagConstraints();

	
	GridBagLayout gbl11 = new GridBagLayout();
	GridBagConstraints gbc1 = new GridBagConstraints();
	
	GridBagLayout gbl12 = new GridBagLayout();
	GridBagConstraints gbc2 = new GridBagConstraints();
		
	Button bot1,bot2,bot3 ;
	/**
	 * Misses still allowed; only water shots lower it, and atacar checks it before handling the
	 * click.
	 */
	int intentosRestantes ;
	boolean hayGanador;
	Font letra,letra1 ;
	BatallaUnJugador batalla;
	
	VentanaDibujo(){
		letra = new Font("Comic Sans Ms",Font.BOLD,18);
		letra1 = new Font("Comic Sans Ms",Font.PLAIN,12);
		p4 = new Panel(new GridLayout(1,2,50,70));
		p4.setBackground(Color.black);
		p5 = new Panel(new GridLayout(2,1));
		p5.setBackground(Color.black);
		bot1 = new Button("Si"); 
		bot1.setForeground(Color.white);
		bot1.setFont(letra);
		bot1.setBackground(Color.orange);
		bot2 = new Button("No");
		bot2.setFont(letra);
		bot2.setForeground(Color.white);
		bot2.setBackground(Color.orange);
		bot3 = new Button("Aceptar");
		bot3.setFont(letra);
		bot3.setBackground(Color.orange);
		bot3.setForeground(Color.white);
		p5.add(bot3);
		
	 bot1.addActionListener 
	              (new ActionListener(){
		            public void actionPerformed(ActionEvent ev){
				juegaDeNuevo();}
		     });      
	 
	bot2.addActionListener
			     (new ActionListener(){
				public void actionPerformed(ActionEvent ev){
				System.exit(0);}
				});
		 
	bot3.addActionListener(new ActionListener(){
			    public void actionPerformed (ActionEvent e){
			    m.setVisible(false);}
		    		    });
		
		        // Both dialogs are modal, so mostrarMensaje blocks the caller until the dialog is
		        // hidden.
		        m = new SigueJugando(this,"Batalla Naval v0.001",true);
			m.setForeground(Color.white);
			m.setBackground(Color.black);
			m.add(p5,BorderLayout.CENTER);
			m.setResizable(false);
			
		 s = new SigueJugando(this,"Batalla Naval v0.001",true);
			s.setForeground(Color.white);
			s.setBackground(Color.black);
			s.setResizable(false);
			p4.add(bot1); //pongo si y no en el panel.
			p4.add(bot2);
			s.add(p4,"Center");
		
		     mssg1 = new Label("El tiempo esta corriendo. . . ...........");
		 tiempoInicio = System.currentTimeMillis(); 
			         
			p3 = new Panel();
		 // Closing the main frame or the play-again dialog ends the program.
		 ProcesoVentana biela = new ProcesoVentana();
			this.addWindowListener(biela);
			s.addWindowListener(biela);
			intentosRestantes= 48;
		 batalla = new BatallaUnJugador();
			   // Ships are placed only here, so a new round needs a new window, which is how
			   // juegaDeNuevo restarts.
			   batalla.cargaBarcos();
			 mssg = new Label ("Radar de Ataque "+ "                        ");
			   mssg2 = new Label ();
			   mssg1.setBackground(Color.red);
			mssg.setBackground(Color.orange);
			
			gbc.gridx = 0;
			gbc.gridy = 2;
			gbc.gridwidth = 2;
			gbc.gridheight = 1;
			gbc.weightx= 0.0;
			gbc.weighty = 10.0;
			gbc.fill = GridBagConstraints.NONE;
			gbc.anchor = GridBagConstraints.WEST;
			gbl11.setConstraints(mssg1,gbc1);
				
			gbc1.gridx = 0;
			gbc1.gridy = 2;
			gbc1.gridwidth = 2;
			gbc1.gridheight = 1;
			gbc1.weightx= 0.0;
			gbc1.weighty = 10.0;
			gbc1.fill = GridBagConstraints.NONE;
			gbc1.anchor = GridBagConstraints.WEST;
			gbl11.setConstraints(mssg1,gbc1);
			
			gbl12.setConstraints(mssg2,gbc2);
			
			gbc2.gridx = 0;
			gbc2.gridy = 2;
			gbc2.gridwidth = 2;
			gbc2.gridheight = 1;
			gbc2.weightx= 0.0;
			gbc2.weighty = 10.0;
			gbc2.fill = GridBagConstraints.NONE;
			gbc2.anchor = GridBagConstraints.WEST;
			gbl12.setConstraints(mssg2,gbc2);
			
			p3.add(mssg); 
			p3.add(mssg1);
			//Todo lo relacionado con el panel abajo, para mostrar los mensajes.
		  setTitle(":: B A T A L L A  N A V A L   v0.001 ::");
		  setBounds(0,0,800,600);
		  setBackground(Color.black);
		  setResizable(false);
		  setLayout(new BorderLayout());
		 
		  addMouseListener(this);
		  addMouseMotionListener(this);
			p2 = new Panel(new GridLayout(dim,dim));	    
			mat= new JButton[dim][dim]; //Creando el Array de Botones.   
			EscuchadorBotones ev = new EscuchadorBotones();
			 for(int i=0; i<dim;i++){
				for(int j=0; j<dim; j++){
					mat[i][j]=new JButton();
					// Each listener captures its own button, and atacar then finds that button's
					// position by scanning mat.
					final JButton boton = mat[i][j];
					mat[i][j].addActionListener (new ActionListener(){
					public void actionPerformed (ActionEvent e){
				atacar(boton);
					}
				});
					p2.add(mat[i][j]);
				}  
			}
			p2.setBounds(100,100,600,350);
			add(p2,BorderLayout.CENTER);
			
			p1 = new Panel();
			add(p1,BorderLayout.EAST);
			// init must run first because it loads the image the canvas is given.
			init();
			// Starts at size 0,0 and takes on the image's real size on its first paint after
			// loading.
			canvas = new ImageCanvas(myimagen,p1,0,0);
			add(canvas);
			add (p3,BorderLayout.SOUTH);
	}
	
	void init (){
		myimagen = Toolkit.getDefaultToolkit().getImage("fuego1.jpg"); 
        }

	
	public void mousePressed (MouseEvent e){    } 
	public void mouseReleased (MouseEvent e){    }
	/**
	 * Shows the canvas with its corner at the click point, in frame coordinates.
	 */
	public void mouseClicked (MouseEvent e){
	int x = e.getX();
	int y = e.getY();
	System.out.println("x: "+x+" "+"y: "+y); 
		canvas.setVisible(true);
	canvas.setLocation(x,y);
	}
	public void mouseEntered (MouseEvent e){  }
	public void mouseExited (MouseEvent e){   }
	
	
	public void mouseDragged (MouseEvent e){
		canvas.setVisible(true);
		int x = e.getX();
		int y = e.getY();
		canvas.setLocation(x,y);
	}
	public void mouseMoved (MouseEvent e){	}            

	/**
	 * Loaded by file name from the working directory when the window is built.
	 */
	ImageIcon agua = new ImageIcon("sin.jpg");
	ImageIcon fuego = new ImageIcon("fuego1.jpg");
	ImageIcon sin = new ImageIcon("sin1.jpg");
	
	public void cambiar (JButton boton){
		canvas.setVisible(false);
	boton.setIcon(fuego);
	}
	
	/**
	 * The new window builds and fills a new board and resets the clock and the miss count.
	 */
	public void juegaDeNuevo (){
		setVisible(false);
		new VentanaDibujo().setVisible(true);
	}
	
	public void atacar(JButton boton){
		canvas.setVisible(false);
		// Whole seconds since tiempoInicio, split into minutes and zero-padded seconds: 125 s
		// gives 2 and 5, shown as 2:05.
		int t = (int)((System.currentTimeMillis()-tiempoInicio)/ 1000);
		String mt="";
		String ts="";
		mt= Integer.toString(t/60);
		ts= Integer.toString( t%60);
		if (ts.length()<2){
				ts = "0"+ts;
	}
		mssg1.setText("(min:seg):"+mt+":"+ts);                   
		// At zero remaining misses the click ends the game as a loss instead of firing.
		if(intentosRestantes>0){
		   for(int i =0; i<dim;i++){
		    for (int j=0;j<dim;j++){
			// Searches all 100 buttons to turn the clicked button back into row i and column j.
			if (mat[i][j].equals(boton)){
					// Returns the ship code at that cell, or 0 for water, and clears the cell, so
					// hundido and gano1 only see ship cells not yet hit.
					int codBarco = batalla.atacar1(i,j);
					// True once no board cell holds this code; a code 1 ship is sunk on its only
					// hit.
					boolean hundido = batalla.hundido(codBarco);  // Llamo a la función hundido, que 
					//devuelve true si ya no quedan celdas de ese barco.

				if(codBarco==0){
					boton.setIcon(agua);
					boton.setBackground(Color.blue);
					// A disabled cell can't be attacked again.
					boton.setEnabled(false); 
					mssg.setText("¡¡¡¡Agua!!!!");
					System.out.println("Agua");
					System.out.println(); 
					intentosRestantes=intentosRestantes-1;
				}
				else{
					boton.setIcon(fuego);
					System.out.println();
					boton.setEnabled(false); 
					boton.setBackground(Color.red);
					
					// Codes 1 to 6 match the ship lengths placed by cargaBarcos, one cell up to
					// six.
					switch (codBarco){
					
 	         case 1: mssg.setText("Bote hundido ");
					break;
				 case 2: 
				      if(hundido){
					    mssg.setText("Lanchita hundido");
					  }
					    else{mssg.setText("Lanchita tocada");} 
					       break;
				 case 3: 
				      if(hundido){
					    mssg.setText("Velero hundido");
				      }
					  else{mssg.setText("Velero tocado");
					
					 } 	       
					       break;
				 case 4: 
				      if(hundido){
					    mssg.setText("Barco hundido");
					  }
					      else{mssg.setText("Barco tocado");
					  
					 } 	       
					       break;
				 case 5: 
				      if(hundido){
					    mssg.setText("Brulott hundido");
					  }
				           else{mssg.setText("Brulott tocado");
				     } 	       
				            break;
				 case 6: 
				      if(hundido){
					    mssg.setText("Crucero hundido");
					  }
				         else{mssg.setText("Crucero tocado"); 
				
				 } 	       
				        break;
			   }
			                  
				
					System.out.println("¡¡¡¡BBBOOOOOONNNNNNNN!!!!!! "+codBarco);
					System.out.println();
				}					
				 
				System.out.println();
				
				// Won when every board cell is 0, so all 21 ship cells (6+5+4+3+2+1) have been
				// hit.
				hayGanador= batalla.gano1();
				
				if (hayGanador){
				// Locks the whole grid so no more shots can be taken.
				for(int k =0; k<dim;k++)
					for (int l=0;l<dim;l++)
						mat[k][l].setEnabled(false); 
						mssg.setText("¡¡Ganaste!!!");
						System.out.println("Ganaste!!!");
					System.out.println();
				batalla.mostrarAtaqueDe1();
				int tt = (int)((System.currentTimeMillis()-tiempoInicio)/ 1000);
					String mts="";
					String tss="";
					mts= Integer.toString(tt/60);
					tss= Integer.toString( tt%60);
					if (tss.length()<2){
					tss = "0"+tss;
				}
			 	mssg1.setText("Tiempo utilizado (min:seg) "+mts+":"+tss);
				mssg2.setText("Tiempo utilizado (min:seg) "+mts+":"+tss);
				mssg2.setFont(letra);
				// Restarts the clock after the final time has been read.
				tiempoInicio = System.currentTimeMillis();
				// The result dialog's two-row panel shows the time below Aceptar.
				p5.add(mssg2);
				// Blocks until Aceptar hides the dialog; only then does the play-again dialog
				// open.
				m.mostrarMensaje("Ganaste");
				s.mostrarMensaje("Sigue Jugando?");
				}
			}
		  }
		 }
		}
	else{
	 // Out of misses: the grid is locked and the loss goes through the same two dialogs.
	 for(int i =0; i<dim;i++)
	     for (int j=0;j<dim;j++)
	 	mat[i][j].setEnabled(false);
	 	mssg.setText("Perdiste");
	 	System.out.println("Perdiste");
		m.mostrarMensaje("JA JA JA Perdiste");
		s.mostrarMensaje("Sigue Jugando?");
	}
}
}
