package stratego;

import java.util.ArrayList;
import java.util.List;

/**
 * The 10 x 10 board with its two lakes, and the rules of the game: where a colour sets up (red rows
 * 6 to 9, blue rows 0 to 3), which moves are legal, how a move and its attack are played and who
 * has won.
 */
public class Tablero {

	/** The square that stands for the tray. */
	public static final Puntero IN_TRAY = new Puntero(-1, -1);

	private final Pieza[][] casillas = new Pieza[10][10];

	/** The 40 pieces of one colour's army. */
	public static List<Pieza> ejercito(int color) {
		List<Pieza> piezas = new ArrayList<>();
		for (Rango r : Rango.values())
			for (int i = 0; i < r.cantidad; i++)
				piezas.add(new Pieza(0, color, r));
		return piezas;
	}

	/** Whether (x, y) is a square of the board and not a lake. */
	public static boolean abierta(int x, int y) {
		// Lakes: rows 4 and 5, columns 2, 3, 6 and 7, where x % 4 is 2 or 3.
		return x >= 0 && x < 10 && y >= 0 && y < 10 && !((y == 4 || y == 5) && (x % 4 == 2 || x % 4 == 3));
	}

	public Pieza get(int x, int y) {
		return abierta(x, y) ? casillas[x][y] : null;
	}

	public Pieza get(Puntero p) {
		return get(p.getX(), p.getY());
	}

	public void set(Puntero p, Pieza pieza) {
		// No bounds or lake check, unlike get; an IN_TRAY square throws here.
		casillas[p.getX()][p.getY()] = pieza;
	}

	/** Whether a colour may put a piece on p while setting up: an empty square of its own rows. */
	public boolean puedeColocar(int color, Puntero p) {
		int y = p.getY();
		return abierta(p.getX(), y) && get(p) == null && (color == 0 ? y >= 6 : y <= 3);
	}

	/** Whether the colour may move its piece from one square to the other. */
	public boolean legal(Puntero desde, Puntero hasta, int color) {
		Pieza p = get(desde);
		Pieza q = get(hasta);
		int dx = hasta.getX() - desde.getX();
		int dy = hasta.getY() - desde.getY();
		// Only a straight move gets past the check below, so this is its length: dy = -6 gives 6.
		int n = Math.abs(dx + dy);
		// BOMBA and BANDERA, the last two ranks, never move.
		if (p == null || p.getColor() != color || p.getRank().compareTo(Rango.BOMBA) >= 0
				|| !abierta(hasta.getX(), hasta.getY()) || q != null && q.getColor() == color
				|| dx != 0 && dy != 0 || n == 0 || n > 1 && p.getRank() != Rango.EXPLORADOR)
			return false;
		// Passed-over squares, only a scout's, must be open and empty.
		for (int i = 1; i < n; i++) {
			int x = desde.getX() + i * Integer.signum(dx);
			int y = desde.getY() + i * Integer.signum(dy);
			if (!abierta(x, y) || get(x, y) != null)
				return false;
		}
		return true;
	}

	/** Every legal move of the colour. */
	public List<Movimiento> movimientos(int color) {
		List<Movimiento> lista = new ArrayList<>();
		for (int i = 0; i < 10000; i++) {
			// Digits of i: from x, from y, to x, to y; 9385 is (9, 3) to (8, 5).
			Puntero desde = new Puntero(i / 1000, i / 100 % 10);
			Puntero hasta = new Puntero(i / 10 % 10, i % 10);
			if (legal(desde, hasta, color))
				lista.add(new Movimiento(get(desde), desde, hasta));
		}
		return lista;
	}

	/** Plays a legal move; an attack leaves the winner on the square, or neither on equal ranks. */
	public void jugar(Movimiento m) {
		Pieza p = get(m.getFrom());
		Pieza q = get(m.getTo());
		set(m.getFrom(), null);
		// When the defender wins, the attacker is simply gone, its square already cleared.
		if (q == null || gana(p.getRank(), q.getRank()))
			set(m.getTo(), p);
		else if (p.getRank() == q.getRank())
			set(m.getTo(), null);
	}

	private static boolean gana(Rango atacante, Rango defensor) {
		// Spy beats marshal only attacking; equal ranks give false, and jugar clears both.
		return defensor == Rango.BANDERA || atacante == Rango.ESPIA && defensor == Rango.MARISCAL
				|| (defensor == Rango.BOMBA ? atacante == Rango.MINERO : atacante.compareTo(defensor) < 0);
	}

	/** With the colour to move: the winner, if its flag is gone or it has no legal move, else -1. */
	public int ganador(int turno) {
		boolean bandera = false;
		for (Pieza[] columna : casillas)
			for (Pieza p : columna)
				bandera |= p != null && p.getColor() == turno && p.getRank() == Rango.BANDERA;
		return bandera && !movimientos(turno).isEmpty() ? -1 : 1 - turno;
	}
}
