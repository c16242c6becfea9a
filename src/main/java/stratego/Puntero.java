package stratego;

/**
 * A square of the board: column x and row y, both from 0 to 9.
 */
public class Puntero {

	/**
	 * Tablero.IN_TRAY, (-1, -1), lies outside that range; get gives null for it, set throws.
	 */
	private final int x;
	private final int y;

	public Puntero(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
