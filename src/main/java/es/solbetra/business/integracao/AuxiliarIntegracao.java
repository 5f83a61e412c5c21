package es.solbetra.business.integracao;

import es.dao.Configuracao;
import es.model.sgpm.model.EntidadeModel;

import javax.servlet.http.HttpServletRequest;

/**
 * Session values for requests that arrive without a logged session (mobile app, web service): the
 * reports folder and the entity's logo, taken from the web application when it has them, otherwise
 * from the settings.
 */
public class AuxiliarIntegracao {

	public static String carregarCaminhoDaPastaReport(HttpServletRequest request) {
		String caminho = caminhoNaAplicacao(request, "/reports/");
		// The reports path is not checked on disk, unlike the logo below.
		return caminho != null ? caminho : Configuracao.get("srh.pasta.reports");
	}

	/**
	 * The logo of the entity: the file "logo_<codEntidade>.png" of the web application's images when
	 * it exists there, otherwise the logo of the settings.
	 */
	public static String getUrlLogoEntidade(EntidadeModel entidade, HttpServletRequest request) {
		if (entidade != null && entidade.getCodEntidade() != null) {
			String caminho = caminhoNaAplicacao(request, "/imagens/logo_" + entidade.getCodEntidade() + ".png");
			// getRealPath can give a path for a file that is absent, so the file itself is checked
			// first.
			if (caminho != null && new java.io.File(caminho).isFile()) {
				return caminho;
			}
		}
		return Configuracao.get("srh.logo.entidade");
	}

	private static String caminhoNaAplicacao(HttpServletRequest request, String recurso) {
		// Without a request or context, callers fall back to the settings.
		if (request == null || request.getServletContext() == null) {
			return null;
		}
		// Null when the container cannot map the resource to a disk path.
		return request.getServletContext().getRealPath(recurso);
	}
}
