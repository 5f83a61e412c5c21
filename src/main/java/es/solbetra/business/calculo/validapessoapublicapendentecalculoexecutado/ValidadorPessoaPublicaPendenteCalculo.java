/*
 * Reports, as an HTML fragment, the matriculas still without a monthly calculation in a
 * competence. Inside one Conexao, CalculoMensalDAO collects servants, councillors, retirees,
 * pensioners and, optionally, interns who lack that calculation.
 * RemovePessoaPublicaComAfastamentoSemVencimento then filters them, and they are selected by
 * integrating agent. The survivors are listed sorted by matricula. Any other calculation type, or
 * no survivors, gives an empty string.
 */
package es.solbetra.business.calculo.validapessoapublicapendentecalculoexecutado;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.business.calculo.RemovePessoaPublicaComAfastamentoSemVencimento;
import es.solbetra.business.calculo.mensal.CalculoMensalDAO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Matrículas ativas na competência ainda sem o cálculo mensal, em HTML para o log em PDF; texto
 * vazio quando não há pendência.
 */
public class ValidadorPessoaPublicaPendenteCalculo {

	private AuxSessionModel auxSession;

	public ValidadorPessoaPublicaPendenteCalculo(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	/**
	 * @param idsAgentesIntegradores com agentes, só as matrículas deles; sem, só as sem agente
	 * @param incluirEstagiarios se os estagiários também são conferidos
	 */
	public String obterHTMLFormatadoParaPDF(TpCalculoType tpCalculo, SrhCompetenciaModel competencia, List<Integer> idsAgentesIntegradores, boolean incluirEstagiarios) {
		// Only the monthly calculation is checked.
		if (!TpCalculoType.MENSAL.equals(tpCalculo)) {
			return "";
		}
		// The set drops a person returned by more than one query, as judged by the model's equals,
		// and keeps insertion order.
		Set<SrhPessoaPublicaModel> pendentes = new LinkedHashSet<SrhPessoaPublicaModel>();
		// try-with-resources closes the connection on every exit, including the early empty
		// return.
		try (Conexao conexao = new Conexao(auxSession)) {
			CalculoMensalDAO dao = new CalculoMensalDAO(conexao.getEntityManager(), auxSession);
			List<SrhPessoaPublicaModel> nenhuma = new ArrayList<SrhPessoaPublicaModel>();
			pendentes.addAll(dao.getServidoresSemCalculoMensalExecutado(nenhuma, competencia));
			pendentes.addAll(dao.obterListConselheirosSemCalculoMensalExecutado(nenhuma, competencia));
			pendentes.addAll(dao.getAposentadosSemCalculoMensalExecutado(nenhuma, competencia));
			pendentes.addAll(dao.getPensionistasSemCalculoMensalExecutado(nenhuma, competencia));
			if (incluirEstagiarios) {
				pendentes.addAll(dao.getEstagiariosSemCalculoMensalExecutado(null, nenhuma, competencia));
			}
			// The set is replaced by whatever the remover returns.
			pendentes = new RemovePessoaPublicaComAfastamentoSemVencimento(competencia).removerMatriculaSemAfastamentoNaCompetencia(pendentes);
			List<SrhPessoaPublicaModel> lista = new ArrayList<SrhPessoaPublicaModel>();
			for (SrhPessoaPublicaModel pessoaPublica : pendentes) {
				Integer idAgente = pessoaPublica.getAgenteIntegrador() == null ? null : pessoaPublica.getAgenteIntegrador().getIdAgenteIntegracao();
				boolean comAgentes = idsAgentesIntegradores != null && !idsAgentesIntegradores.isEmpty();
				// With agent ids given, a person is kept only if their agent's id is in the list.
				// With a null or empty list, only people with no agent are kept. For example, with
				// ids [7], agent 7 is kept, while agent 9 and no agent are dropped.
				if ((comAgentes && idsAgentesIntegradores.contains(idAgente)) || (!comAgentes && idAgente == null)) {
					lista.add(pessoaPublica);
				}
			}
			if (lista.isEmpty()) {
				return "";
			}
			// Sorted by the natural order of the matricula, with null matriculas last.
			lista.sort(Comparator.comparing(SrhPessoaPublicaModel::getMatricula, Comparator.nullsLast(Comparator.naturalOrder())));
			StringBuilder html = new StringBuilder("<p><b>Matrículas sem cálculo mensal na competência ");
			html.append(competencia.getDescricao()).append(":</b></p><p>");
			for (SrhPessoaPublicaModel pessoaPublica : lista) {
				// In the name, < becomes &lt; so it shows as text. A null name prints as empty.
				html.append(pessoaPublica.getMatricula()).append(" - ").append(pessoaPublica.getNome() == null ? "" : pessoaPublica.getNome().replace("<", "&lt;")).append("<br/>");
			}
			html.append("</p>");
			return html.toString();
		}
	}
}
