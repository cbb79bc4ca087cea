package unnamed;

import java.io.IOException;
import java.util.Vector;

import multime.MultiME;

/**
 * Asynchronous network message processor.
 *
 */
final class PacketQueueThread implements Runnable
{

	static
	{
		MultiME.classLoaded("bba");
	}

	/**
	 * Instantiates a new async queue.
	 * 
	 * @param session
	 *            the session
	 */
	public PacketQueueThread(Session session)
	{
		this.session = session;
		queue = new Vector();
	}

	/**
	 * Enqueue.
	 * 
	 * @param message
	 *            the message to queue
	 */
	public final void enqueue(Packet message)
	{
		// Vector methods are synchronized, so other threads may enqueue. Only run removes packets.
		queue.addElement(message);
	}

	public final void run()
	{
		try
		{
			// Polls every 10 ms while the session runs. Packets wait while disconnected, then
			// drain oldest first.
			while (session.running)
			{
				if (session.connected)
				{
					while (queue.size() > 0)
					{
						Packet message = (Packet) queue
								.elementAt(0);
						queue.removeElementAt(0);
						Session.dispatch(session, message);
					}
				}
				try
				{
					Thread.sleep(10);
				}
				catch (InterruptedException e)
				{
					// nothing
				}
			}
		}
		catch (IOException e)
		{
			// An IOException from dispatch ends the loop, and with it this thread.
			e.printStackTrace();
		}
	}

	/** The queue. */
	private final Vector queue;

	/** The session. */
	private Session session;

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("bba");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
