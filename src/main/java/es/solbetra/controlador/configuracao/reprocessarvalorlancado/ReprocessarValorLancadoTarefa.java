/*
 * A managed task that runs in one transaction and brings the launched values of a competence in
 * line with the coparticipation and reimbursement movements that generate them. setSessao must be
 * called before executaTarefaGerenciada, because the session opens the connection and supplies
 * codEntidade. The task loads both kinds of movement, passes each one to sincronizar, which
 * inserts or corrects the launched value and appends a report line, and then commits. Any runtime
 * exception rolls everything back and is rethrown. When the run succeeds, the UTF-8 CSV report
 * with totals becomes the task's file and progress is set to 100.
 */
package es.solbetra.controlador.configuracao.reprocessarvalorlancado;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.movimento.SrhMovimentoCoparticipacaoModel;
import es.solbetra.model.movimento.SrhMovimentoReembolsoModel;
import es.solbetra.model.movimento.SrhValorLancadoModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Reprocessa os valores lançados da competência a partir dos movimentos que os geram
 * (coparticipação e reembolso de plano de saúde): o movimento sem valor lançado ganha um, e o
 * valor lançado que não confere com o movimento (matrícula, verba, valor ou competência) é
 * corrigido. Tudo numa transação; o arquivo da tarefa é o relatório (CSV) do que mudou.
 */
public class ReprocessarValorLancadoTarefa implements TarefaGerenciavelComConexao {

	/**
	 * progresso runs from 0 to 100 and is read by the task manager while the task runs. arquivo
	 * stays null until a run completes.
	 */
	private final FormularioReprocessarValorLancadoModelView formulario;
	private AuxSessionModel auxSession;
	private Arquivo arquivo;
	private Integer progresso = 0;

	public ReprocessarValorLancadoTarefa(FormularioReprocessarValorLancadoModelView formulario) {
		this.formulario = formulario;
	}

	@Override
	public void executaTarefaGerenciada() {
		StringBuilder conteudo = new StringBuilder();
		// The month must already be set here, because its description is read without a null
		// check.
		conteudo.append("Reprocessar valor lançado;").append(formulario.getMesCompetencia().getDescription()).append("/").append(formulario.getAnoCompetencia())
				.append("\r\n\r\n");
		conteudo.append("Movimento;Matrícula;Nome;Verba;Valor anterior;Valor;Situação\r\n");
		int inseridos = 0;
		int atualizados = 0;
		int movimentos = 0;
		try (Conexao conexao = new Conexao(auxSession)) {
			SrhCompetenciaModel competencia = new CompetenciaBO(new DaoBase(conexao, auxSession)).getCompetencia(formulario.getMesCompetencia().getValue(),
					formulario.getAnoCompetencia());
			// Without a stored competence nothing is read or written, and the report keeps only
			// its header with zero totals.
			if (competencia != null) {
				List<SrhMovimentoCoparticipacaoModel> coparticipacoes = buscarMovimentos(conexao, "SrhMovimentoCoparticipacaoModel", competencia);
				List<SrhMovimentoReembolsoModel> reembolsos = buscarMovimentos(conexao, "SrhMovimentoReembolsoModel", competencia);
				movimentos = coparticipacoes.size() + reembolsos.size();
				// The transaction begins only after both lists are loaded, and it covers every
				// insert and update.
				conexao.beginTransaction();
				try {
					int feitos = 0;
					for (SrhMovimentoCoparticipacaoModel movimento : coparticipacoes) {
						// The callback runs only for inserts: it links the new launched value to
						// its movement and saves the movement.
						String situacao = sincronizar(conexao, movimento.getValorLancado(), movimento.getPessoaPublica(), movimento.getVerba(), movimento.getValor(),
								competencia, movimento.getPessoaFisica(), conteudo, "Coparticipação", novo -> {
									movimento.setValorLancado(novo);
									conexao.atualizar(movimento);
								});
						// A null situation means the values already matched, and it counts as
						// neither inserted nor updated.
						inseridos += "Incluído".equals(situacao) ? 1 : 0;
						atualizados += "Atualizado".equals(situacao) ? 1 : 0;
						// feitos is shared by both loops, so progress spans both lists. E.g. the
						// 3rd of 8 movements gives 3 * 100 / 8 = 37 by integer division. Math.max
						// keeps the divisor at least 1.
						progresso = ++feitos * 100 / Math.max(movimentos, 1);
					}
					for (SrhMovimentoReembolsoModel movimento : reembolsos) {
						String situacao = sincronizar(conexao, movimento.getValorLancado(), movimento.getPessoaPublica(), movimento.getVerba(), movimento.getValor(),
								competencia, movimento.getPessoaFisica(), conteudo, "Reembolso", novo -> {
									movimento.setValorLancado(novo);
									conexao.atualizar(movimento);
								});
						inseridos += "Incluído".equals(situacao) ? 1 : 0;
						atualizados += "Atualizado".equals(situacao) ? 1 : 0;
						progresso = ++feitos * 100 / Math.max(movimentos, 1);
					}
					conexao.commitTransaction();
				} catch (RuntimeException e) {
					// Undoes every insert and update of the run, and the rethrow leaves arquivo
					// and the final progress unset.
					conexao.rollbackTransaction();
					throw e;
				}
			}
		}
		// The totals are appended after the connection is closed and only reflect a committed run.
		conteudo.append("\r\nMovimentos;").append(movimentos).append("\r\nValores lançados incluídos;").append(inseridos)
				.append("\r\nValores lançados atualizados;").append(atualizados).append("\r\n");
		arquivo = new Arquivo("Reprocessar_valor_lancado.csv", conteudo.toString().getBytes(StandardCharsets.UTF_8));
		progresso = 100;
	}

	/**
	 * Brings the launched value in line with its movement; a missing one is created and handed to
	 * ligarAoMovimento. Returns "Incluído", "Atualizado" or null when it
	 * already matched.
	 */
	private String sincronizar(Conexao conexao, SrhValorLancadoModel valorLancado, SrhPessoaPublicaModel pessoaPublica, SrhVerbaModel verba, BigDecimal valor,
			SrhCompetenciaModel competencia, SrhPessoaFisicaModel pessoaFisica, StringBuilder conteudo, String tipoMovimento, Consumer<SrhValorLancadoModel> ligarAoMovimento) {
		// Expects a non-null pessoaPublica and competencia. The movement queries use an inner JOIN
		// FETCH on pessoaPublica, so movements always bring one.
		String situacao;
		BigDecimal valorAnterior = null;
		if (valorLancado == null) {
			valorLancado = new SrhValorLancadoModel();
			valorLancado.setPessoaPublica(pessoaPublica);
			valorLancado.setVerba(verba);
			valorLancado.setValor(valor);
			valorLancado.setCompetencia(competencia);
			// Each new launched value gets its own grouping id from the sequence.
			valorLancado.setIdAgrupadorLancamento(conexao.getNextSequence("SEQ_SRH_VALORLANCADO_IDAGRUPO"));
			if (pessoaFisica != null) {
				valorLancado.setReferencia(pessoaFisica.getCpfOuCnpjFormatado());
			}
			// Inserted before the callback so that the movement is saved pointing to a persisted
			// launched value.
			conexao.inserir(valorLancado);
			ligarAoMovimento.accept(valorLancado);
			situacao = "Incluído";
		} else {
			valorAnterior = valorLancado.getValor();
			// Matches only when the person, verba and competence ids are equal and the values are
			// equal by compareTo, so 150.0 and 150.00 match. A null value on either side never
			// matches, so it always leads to an update.
			boolean confere = mesmoId(valorLancado.getPessoaPublica() == null ? null : valorLancado.getPessoaPublica().getIdPessoaPublica(),
					pessoaPublica.getIdPessoaPublica())
					&& mesmoId(valorLancado.getVerba() == null ? null : valorLancado.getVerba().getIdVerba(), verba == null ? null : verba.getIdVerba())
					&& mesmoId(valorLancado.getCompetencia() == null ? null : valorLancado.getCompetencia().getIdCompetencia(), competencia.getIdCompetencia())
					&& valorLancado.getValor() != null && valor != null && valorLancado.getValor().compareTo(valor) == 0;
			if (confere) {
				// A matching launched value is left untouched and gets no report line.
				return null;
			}
			valorLancado.setPessoaPublica(pessoaPublica);
			valorLancado.setVerba(verba);
			valorLancado.setValor(valor);
			valorLancado.setCompetencia(competencia);
			conexao.atualizar(valorLancado);
			situacao = "Atualizado";
		}
		// The columns follow the header written in executaTarefaGerenciada. "Valor anterior" is
		// empty for inserted values, e.g. an update from 150 to 160 writes "150;160;Atualizado".
		conteudo.append(tipoMovimento).append(";").append(pessoaPublica.getMatricula()).append(";").append(pessoaPublica.getNome()).append(";")
				.append(verba == null ? "" : verba.getNrVerba() + " - " + verba.getNmVerba()).append(";")
				.append(valorAnterior == null ? "" : valorAnterior.toPlainString()).append(";").append(valor == null ? "" : valor.toPlainString()).append(";")
				.append(situacao).append("\r\n");
		return situacao;
	}

	/**
	 * Two null ids count as equal, e.g. a launched value and a movement that both have no verba
	 * pass the verba check.
	 */
	private static boolean mesmoId(Integer a, Integer b) {
		return Objects.equals(a, b);
	}

	@SuppressWarnings("unchecked")
	private <T> List<T> buscarMovimentos(Conexao conexao, String entidadeMovimento, SrhCompetenciaModel competencia) {
		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(" SELECT movimento FROM " + entidadeMovimento + " movimento ");
		consulta.concatenar(" JOIN FETCH movimento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND movimento.competencia.idCompetencia = :idCompetencia ");
		// Ordering by registration groups the report lines of each person within each kind of
		// movement.
		consulta.concatenar(" ORDER BY pessoaPublica.matricula ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("idCompetencia", competencia.getIdCompetencia());
		return new ArrayList<T>(conexao.buscar(consulta));
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.REPROCESSAR_VALOR_LANCADO;
	}

	@Override
	public String getParametros() {
		// Unlike executaTarefaGerenciada, this method tolerates a missing month and prints an
		// empty description.
		return "Competência: " + (formulario.getMesCompetencia() == null ? "" : formulario.getMesCompetencia().getDescription()) + "/"
				+ formulario.getAnoCompetencia();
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
		// The session must be an AuxSessionModel, because the cast fails for any other ISessao.
		this.auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
