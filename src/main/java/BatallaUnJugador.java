import java.util.Random;

/**
 * One player's 10 by 10 board. In juego1, 0 is water and any other value is the code of the ship
 * still on that cell. ataquede1 keeps the code of each cell that was hit.
 */
class BatallaUnJugador {

	int[][] juego1; //matriz de juego de cada jugador.
	int[][] ataquede1 ; // Cada una de estas nos va a mostrar los ataques que se realizaron.
	final int dim = 10; // Variable final que va a indicar la dimensión de la matriz.
	//la matriz y la dimension está simulando el mapa de la batalla de nuestro juego.

	BatallaUnJugador()
	{

		juego1 =  new int[dim][dim]; 
		ataquede1 = new int[dim][dim];
		for (int i = 0; i < dim ; i++)
		for(int j = 0; j< dim ; j++)
		{  juego1[i][j] =0;
		   ataquede1[i][j]=0;
		}
	}
	/**
	 * Places ships with codes 6 down to 1, each code also being the ship's length, so 21 cells end
	 * up occupied. Random endpoints are redrawn until they form a straight, ascending, in-range
	 * segment of exactly that length over empty cells.
	 */
	void cargaBarcos( )
	{  
		Random rnd = new Random();
		int x1;
		int y1;
		int x2;
		int y2;
		boolean valido = false;
		boolean disponibles = false;
		int aux;
		aux = 6; 
		while(aux > 0) //recorro los barcos, del 6 al 1, para saber cual barco estare cargando.
		{
			while (!valido)
			{
				x1 = rnd.nextInt(dim);  // Obtengo un numero random entre 0 y dim, para poner una x inicial.
				y1 = rnd.nextInt(dim); // Obtengo un numero random y ahora para la y inicial;
				x2 = rnd.nextInt(dim);
				y2 = rnd.nextInt(dim);
				valido= valido(x1,y1,x2,y2,aux); // Ahora  valido x1,x2,y1,y2 pero para el tamaño del barco (aux).
				// Both results are required because a reversed range skips the loop in estanLibres
				// and reports free.
				disponibles = estanLibres(x1,y1,x2,y2,aux);
				if (valido && disponibles) 
				{   ubicarBarcosJuego1(x1,y1,x2,y2,aux); //Aqui ya empiezo con el in. de las coordenadas.
				}
				else valido = false;
			}
			valido = false;
			//El aux se hace mas chico por cada barco cargado.
			aux--;
		}
	}

	/**
	 * True when no cell still holds this code. atacar1 clears hit cells, so calling this right
	 * after a hit tells whether that hit was the ship's last cell.
	 */
	boolean hundido(int barco) 
	// Devuelve true o false, dependiendo si encontro alguna celda con ese barco.
	//En caso de encontrarla devolver  false, sino hundido true.
	{
		boolean found=true;
		for (int i = 0; i<dim && found ;i++)
		for (int j = 0;j<dim && found ;j++ )
		if (juego1[i][j]== barco)
		found = false;
		return found;
	}

	/**
	 * Assumes indices in 0..dim-1 with x1 <= x2 and y1 <= y2. The loop stops at the first occupied
	 * cell.
	 */
	boolean estanLibres(int x1,int y1,int x2, int y2, int lado)
	//Obtenemos si las coordenadas están libre y devolvemos boolean < true o false>.
	{
		int posicion;
		boolean libre = false;
		int s;
		if (x1 == x2) 
		{ 
			posicion = 0;
			for (s=y1; (s<=y2) && (posicion == 0) ; s++)
			if (juego1[x1][s] == 0) posicion = 0 ;
			else posicion = 1;

			if (posicion != 0) libre = false;
			else libre = true;
		}
		else
		//Si no va en la misma fila, recorro la columna para asegurarme que no ponga barcos como por ejemplo un Velero (tamaño 3) sobre otro velero.
		{ 
			posicion = 0;
			for (s = x1;( s <= x2) && (posicion == 0) ;s++)
			    if (juego1[s][y1] == 0) posicion = 0 ;
			      else posicion = 1;
			      if (posicion != 0) libre = false;
			      else libre = true;
				}
		return libre; //Devolvemos libre con el boolean.

	}

	/**
	 * Writes codBarco on every empty cell of the segment. Returns false if any cell was taken, but
	 * the empty cells are still filled.
	 */
	boolean ubicarBarcosJuego1(int x1,int y1,int x2,int y2,int codBarco)
	//Ubicamos el barco en la matriz.
	{
		boolean cargado = true; //En primer instancia decimos que el barco fue ubicado de manera correcta.
		int z;
		if (x1 == x2) 
		{
			//Si la primer coordenada de X es igual a la segunda X, es por que el barco va posicionado
			//derecha a izquierda
			//For para posicionarlo.
			for(z = y1; z <= y2; z++) 
			if (juego1[x1][z] == 0)
			{ 
				juego1[x1][z] = codBarco; 
			}
			else 
			cargado = false; //Caso contrario, NO SE CARGA.
		}
	       
		else     
		{
			for (z=x1;z <= x2;z++)
			//Aqui la posicion inicial es la primer X y va para abajo.
			if  (juego1[z][y1] == 0) 
			{
			   juego1[z][y1] = codBarco;

			}
			else
			cargado = false; //caso contrario, no se carga los barcos.
		}
		return cargado;

	}
	/**
	 * A length-1 ship needs both endpoints on the same cell. Longer ships share a row or column
	 * with y2 = y1 + lado - 1 (or the same on x); for example, lado 4 from (2,3) must end at
	 * (2,6).
	 */
	boolean valido(int x1,int y1,int x2,int y2,int lado)
	{ //Condiciones para que las coordenadas sean validas.
		boolean v=false;
		if(lado==1) // Regla para que si el lado es igual al 1.
		{
			if(x1 == x2 && y1 == y2 && lado ==1)
			 v=true;
		}
		else 
		if (((x1==x2)&&(y1!= y2))||((y1==y2 )&&( x1!= x2)))
		if (((y2-y1)+1 == lado) || ((x2-x1)+1 == lado))
		if (x1 >= 0 && x1 < dim)
		if ( y1 >= 0 && y1 < dim)
		if (x2 >= 0 && x2 < dim)
		if (y2 >=0 && y2 < dim) 
		v= true;
		return v;
		}
   
	

		/**
		 * Returns the ship code at the cell and turns the cell to water, so a second attack there
		 * returns 0 like a miss.
		 */
		int atacar1 (int x,int y)
		{
			int codBarco = 0;
			if(juego1[x][y]!= 0)
			{   codBarco = juego1[x][y];
			    ataquede1[x][y] = codBarco;
			    juego1[x][y]=0;
			}
			return codBarco;
		}
		boolean validoAtaques (int x, int y) // Devolvemos true o false dependiendo si la coordenada
		//esta entre 0 y dim. 
		{
			boolean v= false;
			if (x >= 0 && x< dim)
			if (y >= 0 && y< dim)
			v= true;
			return v;
		}

		void mostrarJuego1()
		 {
			for (int i= 0 ; i<dim; i++)
			{   
				for (int j =0 ; j <dim; j++)
				System.out.print(juego1[i][j]+" "); 
				System.out.println();
			
			}
		}
		void mostrarAtaqueDe1 ()
	 {
		int i=0 , j = 0;
		for ( i= 0 ; i<dim; i++)
		{   
			for ( j =0 ; j <dim; j++)
			System.out.print(ataquede1[i][j]+" "); 
			System.out.println();
		}
	}
	/**
	 * True once every cell of juego1 is 0, meaning every ship cell has been hit.
	 */
	boolean gano1 ()
	{  
		boolean v = false; 
		boolean libre = true;
		for (int i = 0 ; i < dim && libre != false ;i++ )
		   for (int j = 0; j < dim && libre != false ; j++)
			 if (juego1[i][j] != 0)
				libre =false;
		       if (libre != false)
		       v= true;
				return v;

	}
	/**
	 * Same test as gano1.
	 */
	boolean gano2 ()
	{
		boolean v = false; 
		boolean libre = true;
		//En el for usamos libre para evitar recorrer la matriz completamente.
		for (int i= 0 ; i<dim && libre != false ;i++)
		   for( int j =0 ; j <dim && libre != false; j++)
			
			  if (juego1[i][j] != 0)
				 libre = false;
		       if (libre != false)
				v = true; 
		return v;
		
		       
	}
}
