// Stand-in server for the app's servers: its own certificate authority and the per-host TLS certificates
// it shows inside a CONNECT tunnel, so https hosts the app names are served here under their own names.
package stub.server;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.ExtensionsGenerator;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/** A CA made at start, leaf certificates for each host made on first use, and a trust store file holding the CA. */
final class Certs {
    static final char[] PASSWORD = "stand-in".toCharArray();
    private static final AlgorithmIdentifier SHA256_RSA =
            new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption, DERNull.INSTANCE);
    private static final X500Name CA_NAME = new X500Name("CN=Stand-in Server CA,O=Stand-in Server");

    final X509Certificate ca;
    private final KeyPair caKeys;
    private final KeyPair leafKeys;
    private final Map<String, SSLContext> contexts = new ConcurrentHashMap<>();
    private final AtomicLong serial = new AtomicLong(System.currentTimeMillis());
    final File trustStore;

    Certs() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        caKeys = gen.generateKeyPair();
        leafKeys = gen.generateKeyPair();
        ExtensionsGenerator ext = new ExtensionsGenerator();
        ext.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));
        ext.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.keyCertSign | KeyUsage.cRLSign));
        ca = sign(CA_NAME, caKeys, ext);
        trustStore = writeTrustStore();
    }

    /** The server-side TLS context for one host name, with a certificate naming that host. */
    SSLContext contextFor(String host) {
        return contexts.computeIfAbsent(host.toLowerCase(Locale.ROOT), h -> {
            try {
                ExtensionsGenerator ext = new ExtensionsGenerator();
                ext.addExtension(Extension.basicConstraints, true, new BasicConstraints(false));
                ext.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.digitalSignature | KeyUsage.keyEncipherment));
                ext.addExtension(Extension.extendedKeyUsage, false, new ExtendedKeyUsage(KeyPurposeId.id_kp_serverAuth));
                ext.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName(GeneralName.dNSName, h)));
                X509Certificate leaf = sign(new X500Name("CN=" + h), leafKeys, ext);
                KeyStore ks = KeyStore.getInstance("PKCS12");
                ks.load(null, null);
                ks.setKeyEntry("leaf", leafKeys.getPrivate(), PASSWORD, new Certificate[]{leaf, ca});
                // the first TLS provider: the JDK's, or Conscrypt when a test (Robolectric) installs it first
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, PASSWORD);
                SSLContext ctx = SSLContext.getInstance("TLS");
                ctx.init(kmf.getKeyManagers(), null, null);
                return ctx;
            } catch (Exception e) {
                throw new IllegalStateException("certificate for " + h, e);
            }
        });
    }

    /** A client-side context trusting only this CA (what installAsProxy makes the JVM default). */
    SSLContext clientContext() throws Exception {
        KeyStore ts = KeyStore.getInstance("PKCS12");
        ts.load(null, null);
        ts.setCertificateEntry("stand-in-ca", ca);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ts);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(null, tmf.getTrustManagers(), null);
        return ctx;
    }

    String caPem() throws Exception {
        return "-----BEGIN CERTIFICATE-----\n"
                + Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(ca.getEncoded())
                + "\n-----END CERTIFICATE-----\n";
    }

    private X509Certificate sign(X500Name subject, KeyPair subjectKeys, ExtensionsGenerator ext) throws Exception {
        V3TBSCertificateGenerator tbsGen = new V3TBSCertificateGenerator();
        tbsGen.setSerialNumber(new ASN1Integer(BigInteger.valueOf(serial.incrementAndGet())));
        tbsGen.setIssuer(CA_NAME);
        tbsGen.setSubject(subject);
        long now = System.currentTimeMillis();
        tbsGen.setStartDate(new Time(new Date(now - 2L * 24 * 3600_000)));
        tbsGen.setEndDate(new Time(new Date(now + 365L * 24 * 3600_000)));
        tbsGen.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(subjectKeys.getPublic().getEncoded()));
        tbsGen.setSignature(SHA256_RSA);
        tbsGen.setExtensions(ext.generate());
        TBSCertificate tbs = tbsGen.generateTBSCertificate();
        PrivateKey signer = caKeys.getPrivate();
        Signature sig = Signature.getInstance("SHA256withRSA");
        sig.initSign(signer);
        sig.update(tbs.getEncoded(ASN1Encoding.DER));
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(tbs);
        v.add(SHA256_RSA);
        v.add(new DERBitString(sig.sign()));
        byte[] der = new DERSequence(v).getEncoded(ASN1Encoding.DER);
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
    }

    private File writeTrustStore() throws Exception {
        KeyStore ts = KeyStore.getInstance("PKCS12");
        ts.load(null, null);
        ts.setCertificateEntry("stand-in-ca", ca);
        File dir = Files.createTempDirectory("stand-in-server").toFile();
        File file = new File(dir, "trust.p12");
        try (OutputStream out = new FileOutputStream(file)) {
            ts.store(out, PASSWORD);
        }
        Files.writeString(new File(dir, "ca.pem").toPath(), caPem());
        file.deleteOnExit();
        new File(dir, "ca.pem").deleteOnExit();
        dir.deleteOnExit();
        return file;
    }
}
