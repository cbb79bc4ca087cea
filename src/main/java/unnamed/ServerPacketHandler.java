/*
 * Holds one handler instance, created when the class loads; initGame shows the lobby screen and
 * installs that instance as the network connection's handler. dispatch reads two header bytes and
 * drops the packet unless GameFlow.acceptHeader accepts them. It then decodes the body by
 * packet.command and passes game results, scores, players, maps or status text to LobbyScreen. Any
 * exception while decoding is printed and the rest of that packet is ignored.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

/**
 * This singleton class receives packets from the server and passes their
 * contents to the lobby screen.
 *
 */
public final class ServerPacketHandler extends DataWriter implements PacketHandler
{

	/**
	 * The instance, registered as the network packet handler.
	 */
	private static ServerPacketHandler instance;

	static
	{
		MultiME.classLoaded("ban");
		instance = new ServerPacketHandler();
	}


	/**
	 * Inits the game.
	 * 
	 */
	public static final void initGame()
	{
		GameFlow.state = 4;
		MapScreen.viewMode = 1;
		ScreenManager.setScreen(0, LobbyScreen.getInstance());
		// From here on incoming packets reach dispatch, so instance must be non-null at this
		// point; staticSuperCleaningRoutine clears it until staticClinitSuperClone recreates it.
		Network.connection.handler = instance;
	}

	public final void dispatch(Packet packet)
	{
		try
		{
			// Both header bytes are consumed before the switch, so each case reads its body from
			// the third byte. Commands not listed below are dropped silently.
			if (!GameFlow.acceptHeader(packet.getInput().readByte(), packet.getInput().readByte()))
			{
				return;
			}
			switch (packet.command)
			{
			case 49: // 31
				int gameId = packet.getInput().readInt();
				int score = packet.getInput().readInt();
				boolean victory = packet.getInput().readBoolean();
				LobbyScreen.getInstance().showResult(gameId, score, victory);
				break;

			case 51: // 33
				int teamId = packet.getInput().readInt();
				byte actions = packet.getInput().readByte();
				int score1 = packet.getInput().readInt();
				int score2 = packet.getInput().readInt();
				LobbyScreen.getInstance().showScore(teamId, actions, score1,
						score2);
				break;

			case 20: // 14
				// The length byte is passed on, but the body always carries exactly 13 slot bytes
				// after it. For example, a length of 4 still consumes all 13 bytes.
				byte playerListLength = packet.getInput().readByte();
				Vector currentPlayers = new Vector();
				for (int i = 0; i < 13; i++)
				{
					currentPlayers.addElement(new PlayerSlot(packet.getInput()
							.readByte()));
				}
				int tableId = packet.getInput().readInt();
				main.app.closeDialog();
				GameFlow.beginLoading();
				LobbyScreen.getInstance().setPlayers(tableId, playerListLength,
						currentPlayers);
				SettingsStore store = SettingsStore.getInstance();
				try
				{
					// Deleting record 53 may fail, for example when no such record exists; that
					// failure is ignored and the store is saved anyway.
					store.delete((byte) 53);
				}
				catch (Exception e)
				{
					// ignored
				}
				store.save();
				break;

			case 53: // 35
				tableId = packet.getInput().readInt();

				byte[] bData = new byte[13];
				try
				{
					for (int i = 0; i < bData.length; i++)
					{
						bData[i] = packet.getInput().readByte();
					}
				}
				catch (Exception ex)
				{
					// A body shorter than 13 bytes leaves bData null, so updateMaps is skipped but
					// the game still starts.
					bData = null;
				}

				main.app.closeDialog();
				LobbyScreen.getInstance();
				LobbyScreen.reset();
				if (bData != null)
				{
					LobbyScreen.getInstance().updateMaps(tableId, bData);
				}
				GameFlow.startGame(tableId, Texts.gameStartText);
				break;

			case 21: // 15
				tableId = packet.getInput().readInt();

				byte mapListLength = packet.getInput().readByte();
				// The count is a signed byte, so a value above 127 reads as negative. new byte[]
				// then throws, and the outer catch ends the packet.
				byte[] maps = new byte[mapListLength];
				for (int i = 0; i < mapListLength; i++)
				{
					maps[i] = packet.getInput().readByte();
				}
				int numTeams = packet.getInput().readInt();
				GameFlow.loaded = true;

				LobbyScreen.getInstance().setMaps(tableId, maps, numTeams);
				GameFlow.endLoading();
				break;

			case 50: // 32
				LobbyScreen.getInstance().waiting = false;
				LobbyScreen.getInstance();
				LobbyScreen.reset();
				// The table id and map list are optional and are read only when bytes remain after
				// the header.
				if (packet.getInput().available() > 0)
				{
					tableId = packet.getInput().readInt();
					mapListLength = packet.getInput().readByte();
					maps = new byte[mapListLength];
					for (int i = 0; i < mapListLength; i++)
					{
						maps[i] = packet.getInput().readByte();
					}
					LobbyScreen.getInstance().updateMaps(tableId, maps);
				}
				break;

			case 54: // 36
				String s = packet.getInput().readUTF();
				LobbyScreen.getInstance().setStatus(s);
				break;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("ban");
		instance = new ServerPacketHandler();
	}

	public static void staticSuperCleaningRoutine()
	{
		instance = null;
	}
}
