package jp.co.evnotec.aws.core;

import java.io.IOException;
import java.net.URISyntaxException;
import java.security.GeneralSecurityException;

import org.junit.Test;

public class EC2EucalyptusTest {

    @Test
    public void testConnectStringFileFile() throws IOException,
            GeneralSecurityException, URISyntaxException {
    }
}
