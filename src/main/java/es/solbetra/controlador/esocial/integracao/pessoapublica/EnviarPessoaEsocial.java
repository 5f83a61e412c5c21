/*
 * Picks the eSocial send type from two facts about a matrícula: whether EnviarPessoaEsocialUtils
 * classifies it as with or without an employment bond, and its TipoPessoaPublicaType. It then
 * passes a TrabalhadorEsocialVO to IntegracaoSrhEsocial. The with-bond check runs first, so a
 * matrícula that passes both checks is sent as with bond. Any combination without a mapping gives
 * null, and nothing is sent.
 */
package es.solbetra.controlador.esocial.integracao.pessoapublica;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.controlador.esocial.integracao.IntegracaoSrhEsocial;
import es.solbetra.controlador.esocial.integracao.utils.EnviarPessoaEsocialUtils;
import es.solbetra.controlador.esocial.integracao.vos.pessoa.TrabalhadorEsocialVO;
import es.solbetra.model.esocial.types.config.TipoEnvioEsocialType;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoPessoaPublicaType;

/**
 * Queues the registration of a matrícula for eSocial (S-2200 when the category has an employment
 * bond, S-2300 when it has not); the send type follows the kind of public person.
 */
public class EnviarPessoaEsocial {
	
	/**
	 * This is the only state; the Conexao given to the second constructor is not kept.
	 */
	private AuxSessionModel auxSession;
	
	public EnviarPessoaEsocial(DaoBase dao) {
		this.auxSession = dao.getAuxSession();
	}

	public EnviarPessoaEsocial(AuxSessionModel auxSession, Conexao conexao) {
		this.auxSession = auxSession;
	}

	/**
	 * A matrícula without an eSocial category, or of a kind that has no registration event, is
	 * not sent.
	 */
	public void enviaPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		TipoEnvioEsocialType tipoEnvio = recuperarTipoEnvio(pessoaPublica);
		if (tipoEnvio == null) {
			return;
		}
		new IntegracaoSrhEsocial(auxSession).enviaDados(tipoEnvio, new TrabalhadorEsocialVO(pessoaPublica));
	}
	
	private TipoEnvioEsocialType recuperarTipoEnvio(SrhPessoaPublicaModel pessoaPublica) {
		TipoPessoaPublicaType tipo = pessoaPublica.getTipoPessoaPublica();
		if (tipo == null) {
			return null;
		}
		// Once this check passes, the without-bond list is never consulted.
		if (EnviarPessoaEsocialUtils.ehTrabalhadorComVinculo(pessoaPublica)) {
			switch (tipo) {
			case COMISSIONADO:
				return TipoEnvioEsocialType.TRABALHADOR_COM_VINCULO_COMISSIONADO;
			case AGENTE_POLITICO:
				return TipoEnvioEsocialType.TRABALHADOR_COM_VINCULO_AGENTE_POLITICO;
			// EFETIVO and JOVEM_APRENDIZ map only here, so without a bond they are not sent.
			case EFETIVO:
				return TipoEnvioEsocialType.TRABALHADOR_COM_VINCULO_EFETIVO;
			case EMPREGADO_PUBLICO:
				return TipoEnvioEsocialType.TRABALHADOR_COM_VINCULO_EMPREGADO_PUBLICO;
			case JOVEM_APRENDIZ:
				return TipoEnvioEsocialType.TRABALHADOR_COM_VINCULO_JOVEM_APRENDIZ;
			// For example, ESTAGIARIO with a bond lands here and returns null instead of falling
			// through to the without-bond mapping.
			default:
				return null;
			}
		}
		if (EnviarPessoaEsocialUtils.ehTrabalhadorSemVinculo(pessoaPublica)) {
			switch (tipo) {
			case COMISSIONADO:
				return TipoEnvioEsocialType.TRABALHADOR_SEM_VINCULO_COMISSIONADO;
			case AGENTE_POLITICO:
				return TipoEnvioEsocialType.TRABALHADOR_SEM_VINCULO_AGENTE_POLITICO;
			case EMPREGADO_PUBLICO:
				return TipoEnvioEsocialType.TRABALHADOR_SEM_VINCULO_EMPREGADO_PUBLICO;
			// ESTAGIARIO and CONSELHEIRO map only here; CONSELHEIRO becomes the conselheiro
			// tutelar type.
			case ESTAGIARIO:
				return TipoEnvioEsocialType.TRABALHADOR_SEM_VINCULO_ESTAGIARIO;
			case CONSELHEIRO:
				return TipoEnvioEsocialType.TRABALHADOR_SEM_VINCULO_CONSELHEIRO_TUTELAR;
			default:
				return null;
			}
		}
		return null;
	}
}
