package es.solbetra.controlador.cadastro.util;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.TreatNull;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.model.sgpm.model.CboOcupacaoModel;

/**
 * The occupation chosen must be in the CBO registry with a code of six digits, as eSocial takes
 * it (e.g. 1111-20).
 */
public class CboValidador {

	public EsMensagens validar(AuxSessionModel auxSession, Integer idOcupacao) {
		EsMensagens esMensagens = new EsMensagens();
		// When no occupation is chosen, the returned messages stay empty.
		if (idOcupacao == null) {
			return esMensagens;
		}
		try (Conexao conexao = new Conexao(auxSession)) {
			CboOcupacaoModel ocupacao = conexao.buscar(CboOcupacaoModel.class, idOcupacao);
			if (ocupacao == null) {
				esMensagens.adicionarNovoErroValorInvalido("CBO");
			} else if (TreatNull.getString(ocupacao.getNrOcupacao()).replaceAll("\\D", "").length() != 6) {
				esMensagens.adicionarNovoErro("CBO " + TreatNull.getString(ocupacao.getNrOcupacao()) + " inválido: o código deve ter 6 dígitos.");
			}
		}
		return esMensagens;
	}
}
