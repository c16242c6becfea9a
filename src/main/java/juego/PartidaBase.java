package juego;

import java.util.ArrayList;
import java.util.List;

import stratego.Pieza;
import stratego.Tablero;

/**
 * What both kinds of game hold: the board and the user's tray, as the window reads them.
 */
public abstract class PartidaBase implements ControlesUsuario {

	protected final Tablero tablero = new Tablero();
	protected final List<Pieza> bandeja = new ArrayList<>();

	public int getTraySize() {
		return bandeja.size();
	}

	public Pieza getTrayPiece(int slot) {
		return bandeja.get(slot);
	}

	/**
	 * Gives null for an empty square, a lake or a square off the board.
	 */
	public Pieza getBoardPiece(int x, int y) {
		return tablero.get(x, y);
	}
}
