/*
 * Asks TipoCalculoLoteBO whether the chosen lot is configured for the chosen calculation type, and
 * adds one error when nothing is found.
 */
package es.solbetra.controlador.remessacontabil.validacao;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.business.TipoCalculoLoteBO;
import es.solbetra.controlador.remessacontabil.modelview.FormularioEdicaoRemessaContabil;
import es.solbetra.model.SrhTipoCalculoLoteModel;

import java.util.List;

/**
 * O lote contábil escolhido está configurado para o tipo de cálculo na entidade (mesma condição
 * que a geração exige).
 */
public class CondicaoConfiguracaoIntegracaoContabilValidator {
	private Conexao conexao;
	private AuxSessionModel auxSession;
	private FormularioEdicaoRemessaContabil formulario;

	public CondicaoConfiguracaoIntegracaoContabilValidator(Conexao conexao, AuxSessionModel auxSessionModel, FormularioEdicaoRemessaContabil formularioEdicaoRemessaContabil) {
		this.conexao = conexao;
		this.auxSession = auxSessionModel;
		this.formulario = formularioEdicaoRemessaContabil;
	}

	public EsMensagens validar() {
		EsMensagens esMensagens = new EsMensagens();
		// With no calculation type there is nothing to look up. RemessaContabilValidator reports
		// that field as missing.
		if (formulario.getTpCalculo() == null) {
			return esMensagens;
		}
		// A DaoBase is built here from the connection's EntityManager and the session, because the
		// TipoCalculoLoteBO constructor takes a DaoBase, not a Conexao.
		List<SrhTipoCalculoLoteModel> configurados = new TipoCalculoLoteBO(new DaoBase(conexao.getEntityManager(), auxSession))
				.obterListaTipoCalculoLoteContabil(formulario.getTpCalculo(), formulario.getIdLoteSrh());
		if (configurados.isEmpty()) {
			esMensagens.adicionarNovoErro("O Tipo de Cálculo " + formulario.getTpCalculo().getDescription() + " não possui um lote contábil configurado.");
		}
		return esMensagens;
	}
}
