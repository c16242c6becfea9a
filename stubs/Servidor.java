/*
 * Stand-in for the game server, not the real one: a plain server for trying the network game on
 * this machine. Start it with the built classes: java -cp target/classes stubs/Servidor.java PORT
 * [VERSION]. It plays one game at a time between the next two clients, the first red, by the rules
 * of stratego.Tablero; a client of another version than VERSION (1 if not given) gets UPDATE.
 */
package servidor;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;

import stratego.Movimiento;
import stratego.Pieza;
import stratego.Puntero;
import stratego.Rango;
import stratego.Tablero;

/**
 * One game between two clients.
 */
public class Servidor {

	private final Socket[] sockets = new Socket[2];
	private final DataOutputStream[] salidas = new DataOutputStream[2];
	private final List<List<Pieza>> bandejas = List.of(Tablero.ejercito(0), Tablero.ejercito(1));
	private final boolean[] listos = new boolean[2];
	private final Tablero tablero = new Tablero();
	private int turno = -1;
	private boolean terminada;

	public static void main(String[] args) throws Exception {
		ServerSocket servidor = new ServerSocket(Integer.parseInt(args[0]));
		int version = args.length > 1 ? Integer.parseInt(args[1]) : 1;
		while (true) {
			Servidor partida = new Servidor();
			DataInputStream[] entradas = new DataInputStream[2];
			for (int n = 0; n < 2;) {
				Socket socket = servidor.accept();
				entradas[n] = new DataInputStream(socket.getInputStream());
				partida.sockets[n] = socket;
				partida.salidas[n] = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
				if (entradas[n].readInt() == version)
					n++;
				else {
					partida.salidas[n].writeInt(Mensaje.UPDATE.ordinal());
					partida.salidas[n].writeBytes("http://localhost/stratego.jar\n");
					partida.salidas[n].flush();
					socket.close();
				}
			}
			for (int c = 0; c < 2; c++) {
				partida.enviar(c, Mensaje.SETUP.ordinal(), c);
				for (int i = 0; i < 40; i++)
					partida.enviarBandeja(c, i);
			}
			Thread rojo = new Thread(() -> partida.atender(0, entradas[0]));
			rojo.start();
			partida.atender(1, entradas[1]);
			rojo.join();
		}
	}

	private void atender(int color, DataInputStream entrada) {
		try {
			for (Mensaje m; (m = Mensaje.values()[entrada.readInt()]) != Mensaje.BYE;)
				if (m == Mensaje.MOVE)
					mover(color, new Puntero(entrada.readInt(), entrada.readInt()),
							new Puntero(entrada.readInt(), entrada.readInt()), Rango.values()[entrada.readInt()]);
				else if (m == Mensaje.PLAY)
					listo(color);
		} catch (IOException e) {
		}
		terminar(Mensaje.BYE.ordinal());
	}

	private void enviar(int color, int... valores) {
		try {
			for (int v : valores)
				salidas[color].writeInt(v);
			salidas[color].flush();
		} catch (IOException e) {
		}
	}

	private void enviarBandeja(int color, int i) {
		enviar(color, Mensaje.TRAY.ordinal(), i + 1, color, bandejas.get(color).get(i).getRank().ordinal());
	}

	/** Sends a square to both players; an empty one has colour -1. */
	private void casilla(Puntero p) {
		Pieza q = tablero.get(p);
		for (int c = 0; c < 2; c++)
			enviar(c, Mensaje.GRID.ordinal(), p.getX(), p.getY(), q == null ? -1 : q.getColor(),
					q == null ? 0 : q.getRank().ordinal());
	}

	/** A setup placement from the tray, a piece back to it, or a move in the player's turn. */
	private synchronized void mover(int color, Puntero desde, Puntero hasta, Rango rango) {
		List<Pieza> bandeja = bandejas.get(color);
		Pieza p = desde.getX() < 0 ? bandeja.stream().filter(q -> q.getRank() == rango).findFirst().orElse(null)
				: tablero.get(desde);
		if (turno < 0 && !listos[color] && p != null && p.getColor() == color) {
			if (desde.getX() < 0 && tablero.puedeColocar(color, hasta)) {
				bandeja.remove(p);
				tablero.set(hasta, p);
				casilla(hasta);
			} else if (hasta.getX() < 0) {
				tablero.set(desde, null);
				bandeja.add(p);
				casilla(desde);
				enviarBandeja(color, bandeja.size() - 1);
			}
		} else if (turno == color && tablero.legal(desde, hasta, color)) {
			tablero.jugar(new Movimiento(p, desde, hasta));
			casilla(desde);
			casilla(hasta);
			pasar();
		}
	}

	/** A player is ready once its tray is empty; when both are, red moves. */
	private synchronized void listo(int color) {
		listos[color] = bandejas.get(color).isEmpty();
		if (turno < 0 && listos[0] && listos[1]) {
			turno = 1;
			pasar();
		}
	}

	private void pasar() {
		turno = 1 - turno;
		int ganador = tablero.ganador(turno);
		if (ganador >= 0)
			terminar(Mensaje.GAMEOVER.ordinal(), ganador);
	}

	/** Sends the last message to both players and closes the game. */
	private synchronized void terminar(int... mensaje) {
		if (terminada)
			return;
		terminada = true;
		for (int c = 0; c < 2; c++) {
			enviar(c, mensaje);
			try {
				sockets[c].close();
			} catch (IOException e) {
			}
		}
	}
}
