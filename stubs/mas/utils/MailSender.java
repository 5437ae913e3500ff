package mas.utils;

import java.io.File;
import java.util.Properties;

import jakarta.mail.Message;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

/* Stand-in for MailSender of the mas library, which is not to be had: sends through Jakarta Mail.
 * The system properties mail.smtp.host and mail.smtp.port (default 25) choose the server. */
public class MailSender {

	protected String host;

	public MailSender(String host) {
		this.host = host;
	}

	public void sendMail(String to, String from, String subject, File file,
			String comments) throws Exception {
		Properties props = new Properties();
		props.put("mail.smtp.host",System.getProperty("mail.smtp.host",host));
		props.put("mail.smtp.port",System.getProperty("mail.smtp.port","25"));
		MimeMessage mail = new MimeMessage(Session.getInstance(props));
		mail.setFrom(new InternetAddress(from));
		mail.setRecipients(Message.RecipientType.TO,InternetAddress.parse(to));
		mail.setSubject(subject);
		MimeBodyPart text = new MimeBodyPart();
		text.setText(comments);
		MimeBodyPart attachment = new MimeBodyPart();
		attachment.attachFile(file);
		mail.setContent(new MimeMultipart(text,attachment));
		Transport.send(mail);
	}
}
