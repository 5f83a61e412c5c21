/*
 * Builds, as a background task, the list of the entity's people ceded or received in a period. It
 * returns the list as a PDF from the report design or as a CSV file. The task manager must call
 * setSessao before executaTarefaGerenciada. That method opens a connection, collects rows from the
 * cessão query and from the received-without-onus list, and stores the file that getArquivoTarefa
 * then returns. getParametros describes the filters both for the task list and for the PDF header.
 */
package es.solbetra.business.reports.cedidorecebido;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.business.report.TpFormatoExternoType;
import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.pessoa.pessoapublica.cessao.PessoaPublicaCessaoBO;
import es.solbetra.business.reports.RelatorioJasper;
import es.solbetra.business.reports.quadrofuncional.QuadroFuncionalCedidoRecebidoModelView;
import es.solbetra.controlador.relatorio.cedidorecebido.FormularioRelatorioCedidoRecebido;
import es.solbetra.model.pessoa.publica.SrhPessoaFisicaRecebidaSemOnusModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCessaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpArquivoSaidaRelatorioCedidoRecebidoType;
import es.solbetra.types.TpPessoaPublicaCessaoType;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Report of the entity's people ceded to or received from other bodies in a period (report
 * rptQuadroFuncionalCedidoRecebido, or a CSV file), built in the background.
 */
public class RelatorioCedidoRecebidoTarefa implements TarefaGerenciavelComConexao {

	/**
	 * The form gives the filters. The session, set later through setSessao, gives the entity, the
	 * connection and the header data.
	 */
	private FormularioRelatorioCedidoRecebido formulario;
	private AuxSessionModel auxSession;
	/**
	 * Null until a run completes; an empty result or a failure leaves it unset.
	 */
	private Arquivo arquivo;

	public RelatorioCedidoRecebidoTarefa(FormularioRelatorioCedidoRecebido formulario) {
		this.formulario = formulario;
	}

	@Override
	public void executaTarefaGerenciada() {
		// The connection closes when the block ends, after the file bytes are already built.
		try (Conexao conexao = new Conexao(auxSession)) {
			List<QuadroFuncionalCedidoRecebidoModelView> linhas = montarLinhas(new DaoBase(conexao, auxSession));
			// An empty result is raised as a business error instead of producing an empty file.
			if (linhas.isEmpty()) {
				throw new ExceptionBusiness("Nenhuma cessão encontrada para os parâmetros informados.");
			}
			// Any output type other than CSV, including none, produces the PDF.
			if (TpArquivoSaidaRelatorioCedidoRecebidoType.CSV.equals(formulario.getTipoArquivo())) {
				arquivo = new Arquivo("RelatorioCedidoRecebido.csv", gerarCsv(linhas));
			} else {
				Map<String, Object> parametros = RelatorioJasper.parametrosDoCabecalho(auxSession, "RELATÓRIO DE CEDIDOS E RECEBIDOS");
				// Newlines in the filter description become spaces, so the description fits on one
				// header line.
				parametros.put("DSCOMPETENCIA", getParametros().replace("\n", " "));
				// The design is asked to show the situation column and to hide the CPF column.
				parametros.put("VISUALIZASITUACAO", Boolean.TRUE);
				parametros.put("VISUALIZARCPF", Boolean.FALSE);
				arquivo = new Arquivo("RelatorioCedidoRecebido.pdf",
						RelatorioJasper.gerar(auxSession.getCaminhoDaPastaReports(), "rptQuadroFuncionalCedidoRecebido", parametros, linhas, TpFormatoExternoType.PDF));
			}
		}
	}

	@SuppressWarnings("unchecked")
	private List<QuadroFuncionalCedidoRecebidoModelView> montarLinhas(DaoBase dao) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaCessaoModel.class);
		consulta.concatenar(" SELECT cessao FROM SrhPessoaPublicaCessaoModel cessao ");
		consulta.concatenar(" JOIN FETCH cessao.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		// Only cessões of people of the session's entity are read.
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		if (formulario.getSituacaoCedidoRecebido() != null) {
			consulta.concatenar(" AND cessao.tipoCessao = :tipoCessao ");
			consulta.adicionarParametro("tipoCessao", formulario.getSituacaoCedidoRecebido());
		}
		// Together with the next filter, this keeps every cessão that overlaps the period. With a
		// period from day 10 to day 20, a cessão starting on day 5 with no end, or ending on day
		// 12, is kept. One ending on day 9, or starting on day 21, is not. A missing bound leaves
		// that side open.
		if (formulario.getDataFim() != null) {
			consulta.concatenar(" AND cessao.dataInicio <= :dataFim ");
			consulta.adicionarParametro("dataFim", formulario.getDataFim());
		}
		if (formulario.getDataInicio() != null) {
			consulta.concatenar(" AND (cessao.dataFim IS NULL OR cessao.dataFim >= :dataInicio) ");
			consulta.adicionarParametro("dataInicio", formulario.getDataInicio());
		}
		// Sorting by kind, then name, keeps each kind together. Received-without-onus rows are
		// appended after all of these.
		consulta.concatenar(" ORDER BY cessao.tipoCessao, pessoaFisica.nome ");

		SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
		List<QuadroFuncionalCedidoRecebidoModelView> linhas = new ArrayList<QuadroFuncionalCedidoRecebidoModelView>();
		for (SrhPessoaPublicaCessaoModel cessao : (List<SrhPessoaPublicaCessaoModel>) dao.buscar(consulta)) {
			SrhPessoaPublicaModel pessoaPublica = cessao.getPessoaPublica();
			QuadroFuncionalCedidoRecebidoModelView linha = novaLinha(cessao.getTipoCessao(), cessao.getDataInicio(), cessao.getDataFim(), formato);
			linha.setMatricula(pessoaPublica.getMatricula().toString());
			linha.setNome(pessoaPublica.getNome());
			linha.setCargo(pessoaPublica.getCargo() == null ? "" : pessoaPublica.getCargo().getNmCargo());
			linha.setOrgao(cessao.getNomeEntidadeCessao());
			linhas.add(linha);
		}
		// people received without onus are kept apart from the cessões, as the quadro funcional reads them
		if (formulario.getSituacaoCedidoRecebido() == null || TpPessoaPublicaCessaoType.RECEBIDO_SEM_ONUS.equals(formulario.getSituacaoCedidoRecebido())) {
			// The list from the BO is filtered here by period only, with the same overlap rule as
			// the query.
			for (SrhPessoaFisicaRecebidaSemOnusModel recebido : new PessoaPublicaCessaoBO(dao).pessoaFisicaRecebidaSemOnusQuadroFuncional()) {
				if ((formulario.getDataFim() != null && recebido.getDataInicio().after(formulario.getDataFim()))
						|| (formulario.getDataInicio() != null && recebido.getDataFim() != null && recebido.getDataFim().before(formulario.getDataInicio()))) {
					continue;
				}
				QuadroFuncionalCedidoRecebidoModelView linha = novaLinha(TpPessoaPublicaCessaoType.RECEBIDO_SEM_ONUS, recebido.getDataInicio(), recebido.getDataFim(), formato);
				// These rows put the person code in the matricula column.
				linha.setMatricula(recebido.getPessoaFisica().getCodPessoa().toString());
				linha.setNome(recebido.getPessoaFisica().getNome());
				// A missing function name becomes empty text, so the column is never null.
				linha.setCargo(recebido.getNomeFuncaoCessao() == null ? "" : recebido.getNomeFuncaoCessao());
				linha.setOrgao(recebido.getNomeEntidadeCessao());
				linhas.add(linha);
			}
		}
		return linhas;
	}

	/** A line of the kind and period given, with its situation: in cession until the end has passed. */
	private static QuadroFuncionalCedidoRecebidoModelView novaLinha(TpPessoaPublicaCessaoType tipo, Date inicio, Date fim, SimpleDateFormat formato) {
		// Dates are written dd/MM/yyyy and are empty when absent. The situation compares the end
		// with the current instant: an end before now gives Encerrada, and no end gives Em cessão.
		QuadroFuncionalCedidoRecebidoModelView linha = new QuadroFuncionalCedidoRecebidoModelView();
		linha.setTipoPessoaPublica(tipo.getDescription());
		linha.setDataInicio(inicio == null ? "" : formato.format(inicio));
		linha.setDataFim(fim == null ? "" : formato.format(fim));
		linha.setSituacao(fim == null || !fim.before(new Date()) ? "Em cessão" : "Encerrada");
		linha.setExibeColunaSituacao(true);
		return linha;
	}

	private byte[] gerarCsv(List<QuadroFuncionalCedidoRecebidoModelView> linhas) {
		// The output is semicolon-separated, with CRLF line ends and a header row, one line per
		// row in list order. A null órgão becomes empty.
		StringBuilder csv = new StringBuilder("Situação;Matrícula;Nome;Cargo;Órgão;Data Início;Data Fim\r\n");
		for (QuadroFuncionalCedidoRecebidoModelView linha : linhas) {
			csv.append(linha.getTipoPessoaPublica()).append(';').append(linha.getMatricula()).append(';').append(linha.getNome()).append(';')
					.append(linha.getCargo()).append(';').append(linha.getOrgao() == null ? "" : linha.getOrgao()).append(';')
					.append(linha.getDataInicio()).append(';').append(linha.getDataFim()).append("\r\n");
		}
		// Encoded as UTF-8, so accented headers and names keep their characters.
		return csv.toString().getBytes(StandardCharsets.UTF_8);
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.RELATORIO_CEDIDO_RECEBIDO;
	}

	@Override
	public String getParametros() {
		SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
		StringBuilder parametros = new StringBuilder();
		// A null situation reads as Todas. Each date line appears only when that date is set.
		parametros.append("Situação: ").append(formulario.getSituacaoCedidoRecebido() == null ? "Todas" : formulario.getSituacaoCedidoRecebido().getDescription());
		if (formulario.getDataInicio() != null) {
			parametros.append("\nData início: ").append(formato.format(formulario.getDataInicio()));
		}
		if (formulario.getDataFim() != null) {
			parametros.append("\nData fim: ").append(formato.format(formulario.getDataFim()));
		}
		return parametros.toString();
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
		// Null progress means the task gives no percentage while it runs.
		return null;
	}

	@Override
	public void setSessao(ISessao sessao) {
		// The session must be an AuxSessionModel, or the cast throws ClassCastException.
		this.auxSession = (AuxSessionModel) sessao;
	}

	/**
	 * The task id is ignored.
	 */
	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
