package es.solbetra.business.integracao;

import es.model.sgpm.model.EntidadeModel;
import javax.servlet.http.HttpServletRequest;

public class AuxiliarIntegracao {
	public static String carregarCaminhoDaPastaReport(HttpServletRequest httpServletRequest) {
		throw new UnsupportedOperationException("GAP");
	}

	public static String getUrlLogoEntidade(EntidadeModel entidadeModel, HttpServletRequest httpServletRequest) {
		throw new UnsupportedOperationException("GAP");
	}
}
