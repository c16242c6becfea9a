/*
 * Connects to a game server over TCP and sends it moves and commands as sequences of ints. A
 * background thread reads server messages and pushes color, board, tray and game-over updates into
 * the Vista. init asks the user for host and port, and connect opens the socket, sends the client
 * version and starts the listener. After that, move, play and disconnect write to the shared
 * output stream. Each message starts with the ordinal of a Mensaje constant, so both sides must
 * list those constants in the same order.
 */
package juego;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Scanner;

import javax.swing.JOptionPane;

import servidor.Mensaje;

import stratego.Movimiento;
import stratego.Pieza;
import stratego.Puntero;
import stratego.Rango;
import stratego.Tablero;

public class Cliente {
	
	private String ip;
	private Integer port;
	private Socket sock;
	/**
	 * The streams and the view are static, so all instances share them, and each new Cliente or
	 * connect replaces them.
	 */
	private static DataInputStream in;
	private static DataOutputStream out;
	private static Vista view;
	
	public Cliente(Vista vista){
		ip = null;
		port = null;
		sock = null;
		view = vista;
	}
	
	public boolean init(){
		ip = JOptionPane.showInputDialog("Introduzca IP para conectarse a:");
		// A cancelled dialog returns null, which stops setup.
		if(ip==null) return false;
		try{
			port =
				Integer.parseInt(JOptionPane.showInputDialog("Introduzca el puerto para conectarse a:"));
		} catch (Exception e){
			// Covers a cancelled port dialog and non-numeric input alike.
			return false;
		}
		return connect();
	}
	
	public boolean restart(){
		if(ip != null && port != null)
			return connect();
		return false;
	}
	
	private boolean connect(){
		try{ sock = new Socket(ip, port);
		} catch (UnknownHostException uhe){
			JOptionPane.showMessageDialog(null, "Host no funciona", "Error de Conexión", JOptionPane.ERROR_MESSAGE);
			sock = null;
		} catch (IOException | IllegalArgumentException ioe){
			JOptionPane.showMessageDialog(null, ioe.getMessage(),
				"Error de Conexión", JOptionPane.ERROR_MESSAGE);
			sock = null;
		}
		if(sock != null){
			try {		
				in = new DataInputStream(sock.getInputStream());
				out = new DataOutputStream(sock.getOutputStream());
				
				// Client version, checked by the server
				out.writeInt(1);
				
				// The reader thread starts before success is reported, so messages can reach the
				// view right after connecting.
				listen();
				return true;
			} catch(IOException e){
				e.printStackTrace();
				try{ sock.close(); } catch (IOException ce){}
				return false;
			}
		}
		return false;
	}
	
	private void listen(){
		// Call in a new thread
		new Thread(){ public void run(){
			try {
				while(true){
					int type = in.readInt();
					// The int is turned back into a Mensaje by its ordinal. GRID then carries x,
					// y, color and rank, and TRAY carries tray size, color and rank.
					switch(Mensaje.values()[type]){
						case SETUP:
							view.setColor(in.readInt());
							break;
						case GRID:
							int x = in.readInt();
							int y = in.readInt();
							int color = in.readInt();
							int rank = in.readInt();
							view.update(new Puntero(x, y),
								new Pieza(0, color, Rango.values()[rank]));
							break;
						case TRAY:
							int traySize = in.readInt();
							color = in.readInt();
							rank = in.readInt();
							view.update(Tablero.IN_TRAY,
								new Pieza(traySize, color, Rango.values()[rank]));
							break;
						case BYE:
							// Game abandoned
							view.gameOver(-1);
							return;
						case GAMEOVER:
							int winner = in.readInt();
							view.gameOver(winner);
							return;
						case UPDATE:
							String downloadURL = new Scanner(in).next();
							JOptionPane.showMessageDialog(null, "Tu versión de Stratego es " +
								"incompatible con esta versión." +
								"\nPor favor descargue la versión mas reciente en " + downloadURL,
								"Stratego", JOptionPane.ERROR_MESSAGE);
							view.gameOver(-1);
							return;
					}
				}
			} catch(IOException e){ view.gameOver(-1); return; }
		}}.start();
	}
	
	public void disconnect(){
		try{
			out.writeInt(Mensaje.BYE.ordinal());
			out.flush();
		} catch (IOException e){
		} finally { try{ sock.close(); } catch (IOException e){} }
	}
	
	public boolean move(Movimiento m){
		try{
			out.writeInt(Mensaje.MOVE.ordinal());
			
			Puntero from = m.getFrom();
			Puntero to = m.getTo();
			Pieza piece = m.getPiece();
			
			// The order is origin x and y, then destination x and y, then the rank ordinal, and it
			// must match what the server reads.
			out.writeInt(from.getX());
			out.writeInt(from.getY());
			out.writeInt(to.getX());
			out.writeInt(to.getY());
			out.writeInt(piece.getRank().ordinal());
			
			out.flush();
			return true;
		} catch(IOException e){
			return false;
		}
	}
	
	public void play(){
		try{
			out.writeInt(Mensaje.PLAY.ordinal());
			out.flush();
		} catch(IOException e){
			e.printStackTrace();
		}
	}
}
