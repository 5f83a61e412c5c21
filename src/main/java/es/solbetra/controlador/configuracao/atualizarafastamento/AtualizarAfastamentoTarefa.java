/*
 * Fills in the missing hours of the entity's absence records and reports each record changed.
 * executaTarefaGerenciada loads every absence whose hours are null, together with its registration
 * and that registration's workload. It sets the hours from obterHoras, saves all of them in one
 * transaction, and writes one CSV line per record plus a total. setSessao must run first, because
 * the connection and the entity filter come from the session.
 */
package es.solbetra.controlador.configuracao.atualizarafastamento;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhCargaHorariaModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.List;

/**
 * Atualiza os lançamentos de afastamento da entidade que não têm a quantidade de horas (os
 * cálculos não executam enquanto houver algum): o afastamento lançado sem horas é de dias
 * inteiros, e recebe as horas de todos os seus dias pela carga horária diária da matrícula (zero
 * quando a matrícula não tem carga horária); o afastamento sem data final, por tempo indeterminado,
 * recebe as horas de um dia. O arquivo da tarefa lista os afastamentos atualizados.
 */
public class AtualizarAfastamentoTarefa implements TarefaGerenciavelComConexao {

	private AuxSessionModel auxSession;
	private Arquivo arquivo;
	private Integer progresso = 0;

	@Override
	public void executaTarefaGerenciada() {
		// Header line; the rows follow the query's order by registration and then by start date.
		StringBuilder conteudo = new StringBuilder("Matrícula;Nome;Tipo de afastamento;Início;Fim;Horas\r\n");
		try (Conexao conexao = new Conexao(auxSession)) {
			ConsultaComParametros consulta = new ConsultaComParametros(SrhAfastamentoModel.class);
			consulta.concatenar(" SELECT afastamento FROM SrhAfastamentoModel afastamento ");
			consulta.concatenar(" JOIN FETCH afastamento.pessoaPublica pessoaPublica ");
			// LEFT JOIN FETCH keeps absences whose registration has no workload; obterHoras gives
			// them zero.
			consulta.concatenar(" LEFT JOIN FETCH pessoaPublica.cargaHoraria ");
			consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
			consulta.concatenar(" AND afastamento.nrHorasAfastamento IS NULL ");
			consulta.concatenar(" ORDER BY pessoaPublica.matricula, afastamento.dtInicioAfastamento ");
			consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
			List<SrhAfastamentoModel> afastamentos = conexao.buscar(consulta);
			// The transaction starts after the read; any runtime failure rolls back every update
			// and is rethrown, so arquivo is not set and progress stays 0.
			conexao.beginTransaction();
			try {
				for (SrhAfastamentoModel afastamento : afastamentos) {
					afastamento.setNrHorasAfastamento(obterHoras(afastamento));
					conexao.atualizar(afastamento);
					conteudo.append(afastamento.getPessoaPublica().getMatricula()).append(";").append(afastamento.getPessoaPublica().getNome()).append(";");
					conteudo.append(afastamento.getTipoAfastamento() == null ? "" : afastamento.getTipoAfastamento().getDescricaoTpAfastamento()).append(";");
					conteudo.append(TreatDate.formatar(afastamento.getDtInicioAfastamento())).append(";");
					conteudo.append(afastamento.getDtFinalAfastamento() == null ? "" : TreatDate.formatar(afastamento.getDtFinalAfastamento())).append(";");
					// toPlainString keeps the hours out of scientific notation.
					conteudo.append(afastamento.getNrHorasAfastamento().toPlainString()).append("\r\n");
				}
				conexao.commitTransaction();
			} catch (RuntimeException e) {
				conexao.rollbackTransaction();
				throw e;
			}
			// The total equals the number updated, since every loaded record is either updated or
			// all of them are rolled back.
			conteudo.append("Total de afastamentos atualizados: ").append(afastamentos.size()).append("\r\n");
		}
		arquivo = new Arquivo("AtualizarAfastamentos.csv", conteudo.toString().getBytes(StandardCharsets.UTF_8));
		progresso = 100;
	}

	private BigDecimal obterHoras(SrhAfastamentoModel afastamento) {
		SrhCargaHorariaModel cargaHoraria = afastamento.getPessoaPublica().getCargaHoraria();
		if (cargaHoraria == null || cargaHoraria.getCargaHorariaDiaria() == null) {
			return BigDecimal.ZERO;
		}
		Date fim = afastamento.getDtFinalAfastamento() == null ? afastamento.getDtInicioAfastamento() : afastamento.getDtFinalAfastamento();
		// Counts days inclusively: a three-day absence with a daily workload of 8 gives 24 hours,
		// and a missing end date counts as one day; Math.max keeps an end before the start at one
		// day.
		long dias = ChronoUnit.DAYS.between(data(afastamento.getDtInicioAfastamento()), data(fim)) + 1;
		return cargaHoraria.getCargaHorariaDiaria().multiply(BigDecimal.valueOf(Math.max(dias, 1)));
	}

	private static LocalDate data(Date data) {
		// Uses the system default time zone, so the calendar day matches the one the dates were
		// stored in.
		return Instant.ofEpochMilli(data.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.ATUALIZAR_AFASTAMENTO;
	}

	@Override
	public String getParametros() {
		return "Afastamentos sem a quantidade de horas";
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
		return progresso;
	}

	@Override
	public void setSessao(ISessao sessao) {
		this.auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
