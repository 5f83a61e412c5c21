/*
 * Reads the system parameters over a short-lived connection and decides whether changes must be
 * blocked. When the blocking flag is SIM and the count of monthly calculations for the current
 * competência is above zero, it returns one error message. Otherwise the returned messages are
 * empty. obterTextoDoEsMensagem turns the returned messages into plain text.
 */
package es.solbetra.business.calculo;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.mensagem.Mensagem;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpSimNaoType;

/**
 * Com o parâmetro do sistema "bloquear quando cálculo executado", impede alterar lançamentos e
 * cadastros enquanto há cálculo mensal executado e não homologado na competência atual.
 */
public class ValidaParametroDoSistemaBloquearQuandoCalculoExecutado {

	private AuxSessionModel auxSession;

	public ValidaParametroDoSistemaBloquearQuandoCalculoExecutado(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	/**
	 * Same check, with the generic message that names no registry.
	 */
	public EsMensagens validar() {
		return validarComDescricaoDoCadastro(null);
	}

	/**
	 * @param descricaoCadastro o cadastro bloqueado, citado na mensagem
	 */
	public EsMensagens validarComDescricaoDoCadastro(String descricaoCadastro) {
		EsMensagens mensagens = new EsMensagens();
		// Try-with-resources closes the connection on every exit, including the early return
		// below.
		try (Conexao conexao = new Conexao(auxSession)) {
			DaoBase dao = new DaoBase(conexao, auxSession);
			SrhParametroModel parametros = new SrhParameterSystemBO(dao).carregarParametros();
			// Missing parameters, or any flag value other than SIM, mean no block and an empty
			// message set.
			if (parametros == null || !TpSimNaoType.SIM.equals(parametros.getBloquearQuandoCalcExecutado())) {
				return mensagens;
			}
			if (CalculoDAO.contarCalculos(dao, TpCalculoType.MENSAL, new CompetenciaBO(dao).getCompetenciaAtual().getIdCompetencia(), null, false) > 0) {
				// With a description, the message becomes "Alteração do cadastro de <descrição>
				// bloqueada: …"; without one it starts with "Alteração bloqueada".
				mensagens.adicionarNovoErro((descricaoCadastro == null ? "Alteração bloqueada" : "Alteração do cadastro de " + descricaoCadastro + " bloqueada")
						+ ": existe cálculo mensal executado e não homologado na competência atual.");
			}
		}
		return mensagens;
	}

	public String obterTextoDoEsMensagem(EsMensagens mensagens) {
		StringBuilder texto = new StringBuilder();
		for (Mensagem mensagem : mensagens.getMensagens()) {
			// The newline goes only between messages, so there is no leading or trailing break; no
			// messages gives an empty string.
			if (texto.length() > 0) {
				texto.append("\n");
			}
			texto.append(mensagem.getMensagem());
		}
		return texto.toString();
	}
}
