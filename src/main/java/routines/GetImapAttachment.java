/*
 * Saves every attachment in one mail folder to a directory and marks each message that had an
 * attachment as seen. Only the top-level parts of multipart messages are checked. The folder and
 * store are closed in the finally block even when a step throws.
 */
package routines;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

import javax.mail.BodyPart;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.internet.MimeBodyPart;

public class GetImapAttachment {
	public static void getAttachment(String host, String mailStoreType, String username, String password, String folderName, String saveDirectory) throws MessagingException, IOException {
		Folder emailFolder = null;
		Store store = null;
		try {
			final Properties properties = new Properties();
			properties.put("mail.store.protocol", "imaps");
			// getDefaultInstance returns a shared session, so these properties take effect only
			// when it is first created in the process.
			final Session session = Session.getDefaultInstance(properties);
			// The store type comes from mailStoreType, not from the property set above.
			store = session.getStore(mailStoreType);
			store.connect(host, username, password);
			emailFolder = store.getFolder(folderName);
			// opened for writing so that messages can be flagged as seen
			emailFolder.open(Folder.READ_WRITE);
			final Message[] messages = emailFolder.getMessages();
			for (int i = 0; i < messages.length; ++i) {
				final Message message = messages[i];
				final Object content = message.getContent();
				if (!(content instanceof Multipart)) {
					continue;
				}
				final Multipart multiPart = (Multipart)content;
				for (int j = 0; j < multiPart.getCount(); ++j) {
					final BodyPart bodyPart = multiPart.getBodyPart(j);
					if (Part.ATTACHMENT.equalsIgnoreCase(bodyPart.getDisposition())) {
						((MimeBodyPart) bodyPart).saveFile(new File(saveDirectory, bodyPart.getFileName()));
						message.setFlag(Flags.Flag.SEEN, true);
					}
				}
			}
		}
		finally {
			if (emailFolder != null && emailFolder.isOpen()) {
				// Passing false leaves messages marked deleted in place; the SEEN flags set above
				// are kept.
				emailFolder.close(false);
			}
			if (store != null) {
				store.close();
			}
		}
	}
}
