package juego;

import stratego.Movimiento;
import stratego.Pieza;
import stratego.Puntero;

/**
 * Actions the local user drives: starting a game, declaring readiness, moving, placing and
 * removing setup pieces between tray and board, and reading tray and board contents.
 */
public interface ControlesUsuario {
	/**
	 * Calling this method notifies view we are ready to play a new game
	 */
	void newGame(int color);
	
	/**
	 * Calling this method notifies clients we are done and ready to play.
	 */
	void play();
	
	/**
	 * The view calls this method with signature "Movimiento m" when the
	 * user selects a move to play.
	 */
	void userRequestMove(Movimiento m);
	
	/**
	 * Calling this method notifies the view the user has decided to place
	 * a piece from the tray onto the board.
	 * @return boolean Whether or not the place was successful
	 */
	boolean setupPlacePiece(Pieza p, Puntero point);

	/**
	 * Calling this method notifies view the user has decided to remove
	 * a piece from the board and place it in the tray
	 * @return boolean Whether or not the removal was successful
	 */
	boolean setupRemovePiece(Puntero point);
	
	/**
	 * @return the amount of pieces currently in the tray
	 */
	int getTraySize();
	
	/**
	 * Return what piece is in the given tray slot.
	 */
	Pieza getTrayPiece(int slot);
	
	/**
	 * @return What piece is on the board slot (x, y).
	 */
	Pieza getBoardPiece(int x, int y);
}
