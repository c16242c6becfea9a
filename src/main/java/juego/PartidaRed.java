package juego;

import stratego.Movimiento;
import stratego.Pieza;
import stratego.Puntero;
import stratego.Tablero;

/**
 * A game against another person through a game server: the user's actions go out through Cliente,
 * and the board and tray are the ones that the server reports through Vista.update.
 */
public class PartidaRed extends PartidaBase {

	private final Cliente cliente;
	private boolean lista;
	boolean conectada;

	public PartidaRed(Cliente cliente) {
		this.cliente = cliente;
	}

	/** Connects to the last address, or asks for one; the server gives the colour. */
	public void newGame(int color) {
		// init runs only when restart gives false.
		conectada = cliente.restart() || cliente.init();
	}

	public void play() {
		// From here on, setup changes are refused locally.
		lista = true;
		cliente.play();
	}

	public void userRequestMove(Movimiento m) {
		cliente.move(m);
	}

	/** A square or, at Tablero.IN_TRAY, one more tray piece, as the server reports it. */
	void update(Puntero p, Pieza pieza) {
		if (p == Tablero.IN_TRAY)
			bandeja.add(pieza);
		else
			tablero.set(p, pieza.getColor() < 0 ? null : pieza);
	}

	public boolean setupPlacePiece(Pieza p, Puntero point) {
		if (lista || !bandeja.contains(p) || !tablero.puedeColocar(p.getColor(), point))
			return false;
		// Only the tray changes here; the square fills when the server reports it through update.
		bandeja.remove(p);
		return cliente.move(new Movimiento(p, Tablero.IN_TRAY, point));
	}

	/** The server answers with the emptied square and the piece back in the tray. */
	public boolean setupRemovePiece(Puntero point) {
		Pieza p = tablero.get(point);
		return !lista && p != null && cliente.move(new Movimiento(p, point, Tablero.IN_TRAY));
	}
}
