package juego;

import stratego.Movimiento;
import stratego.Pieza;
import stratego.Puntero;

/**
 * Callbacks through which the computer player reports its chosen moves and setup placements.
 */
public interface CompControles {
	/**
	 * The computer player uses this method to return a move it wants to play.
	 */
	void aiReturnMove(Movimiento m);
	/**
	 * The computer player uses this method to return a place it wants to
	 * place a piece
	 */
	void aiReturnPlace(Pieza p, Puntero place);
	
	void play();
}
