/*
 * Runs as a managed task that records licença-prêmio for the matrículas ticked on the form and
 * builds a CSV log of the outcome. setSessao must be called before executaTarefaGerenciada,
 * because the session is needed to open the connection. The run reloads the selected people,
 * recomputes their situation, and then calls gravar once per resulting row inside one transaction.
 * The task manager reads progresso while the loop runs and getArquivoTarefa once it ends. An empty
 * selection skips the database entirely and yields a file that holds only the header.
 */
package es.solbetra.business.licencapremio.processarlicencapremiolote;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.controlador.cadastro.licencapremio.processarlote.FormularioListagemProcessarLicencaPremioEmLote;
import es.solbetra.controlador.cadastro.licencapremio.processarlote.PessoaParaLicencaPremioModelView;
import es.solbetra.controlador.cadastro.licencapremio.processarlote.ProcessarLicencaPremioEmlote;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoConsistenciaConfiguracaoLiencaPremioEmLoteType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Records the licença-prêmio of the matrículas selected on the screen. The right of each one is
 * worked out again from the database (the screen's verdict is not trusted); only consistent
 * matrículas get a record, and a period already recorded is not repeated. The log of the batch
 * (one CSV line per selected matrícula) is the task's file.
 */
public class ProcessarLicencaPremioEmLoteTarefa implements TarefaGerenciavelComConexao {

	/**
	 * Form built on the screen. Both the run and getParametros read the selection and the
	 * configuration from it.
	 */
	private final FormularioListagemProcessarLicencaPremioEmLote formulario;
	/**
	 * Stays null until setSessao is called. Opening the Conexao depends on it.
	 */
	private AuxSessionModel auxSession;
	/**
	 * Null until the run finishes. If an exception escapes the run, it stays null and no file is
	 * produced.
	 */
	private Arquivo arquivo;
	/**
	 * Null before the first row is processed. After that it holds an integer percentage from 0 to
	 * 100.
	 */
	private Integer progresso;

	public ProcessarLicencaPremioEmLoteTarefa(FormularioListagemProcessarLicencaPremioEmLote formulario) {
		this.formulario = formulario;
	}

	@Override
	public void executaTarefaGerenciada() {
		List<Integer> idsSelecionados = idsSelecionados();
		LicencaPremioEmLoteCsv csv = new LicencaPremioEmLoteCsv(true);
		csv.cabecalho("Situação do processamento");
		// With no matrícula selected, no connection is opened. The file carries just the "Situação
		// do processamento" header.
		if (idsSelecionados.isEmpty()) {
			arquivo = csv.gerar("licenca_premio_lote_processamento");
			return;
		}
		// try-with-resources closes the connection after the commit or the rollback.
		try (Conexao conexao = new Conexao(auxSession)) {
			ProcessarLicencaPremioEmLoteBO bo = new ProcessarLicencaPremioEmLoteBO(conexao, auxSession);
			SrhConfiguracaoLicencaPremioEmLoteModel configuracao = bo.buscarConfiguracaoLicencaPremioEmLotePorId(formulario.getIdConfiguracaoLicencaPremioEmLote());
			SrhCompetenciaModel competenciaAtual = new CompetenciaBO(new DaoBase(conexao, auxSession)).getCompetenciaAtual();

			// The CSV lines follow the people returned here, not the raw ids on the form. A
			// selected id that this query does not return gets no line.
			List<SrhPessoaPublicaModel> pessoas = bo.listarPessoaPublicaParaLicencaPremio(configuracao, competenciaAtual, idsSelecionados);
			// Indexes the persisted models by id so that gravar receives the model behind each
			// view row. If an id repeats, the last model wins.
			Map<Integer, SrhPessoaPublicaModel> pessoasPorId = new HashMap<Integer, SrhPessoaPublicaModel>();
			for (SrhPessoaPublicaModel pessoa : pessoas) {
				pessoasPorId.put(pessoa.getIdPessoaPublica(), pessoa);
			}
			List<PessoaParaLicencaPremioModelView> resultado = new ProcessarLicencaPremioEmlote(auxSession)
					.instanciarListaEDefinirQuemTemDireitoAListaPessoasParaLicencaPremio(pessoas, configuracao, competenciaAtual, conexao);

			// The same note is attached to every record this run inserts.
			String observacao = "Processamento em lote: " + configuracao.getDescricao();
			// A single transaction covers every insert, so the batch is saved as a whole or not at
			// all.
			conexao.beginTransaction();
			try {
				int processados = 0;
				for (PessoaParaLicencaPremioModelView pessoa : resultado) {
					csv.linha(pessoa, gravar(bo, pessoa, pessoasPorId.get(pessoa.getIdPessoaPublica()), observacao));
					processados++;
					// The multiplication comes before the division so the integer result does not
					// truncate to 0. For example, 3 of 7 rows gives 300 / 7 = 42, and the last row
					// always gives 100.
					progresso = processados * 100 / resultado.size();
				}
				conexao.commitTransaction();
			} catch (RuntimeException erro) {
				conexao.rollbackTransaction();
				throw erro;
			}
		}
		arquivo = csv.gerar("licenca_premio_lote_processamento");
	}

	/**
	 * Applies the checks in order and returns at the first one that fails. A record is inserted
	 * only when all of them pass. The returned text becomes the row's situação column in the CSV.
	 */
	private String gravar(ProcessarLicencaPremioEmLoteBO bo, PessoaParaLicencaPremioModelView pessoa, SrhPessoaPublicaModel pessoaPublica, String observacao) {
		if (!TipoConsistenciaConfiguracaoLiencaPremioEmLoteType.CONSISTENTE.equals(pessoa.getConsistencia())) {
			return "Não gravado: direito não atingido ou perdido";
		}
		// pessoaPublica is null when the recomputed row's id has no model in the map built by the
		// caller.
		if (pessoaPublica == null || pessoa.getDataInicioPeriodo() == null || pessoa.getDataFimPeriodo() == null) {
			return "Não gravado: período aquisitivo não definido";
		}
		// The duplicate check uses only the person's id and the period start date. An existing
		// record with the same start blocks the insert even if its end date differs.
		if (bo.existeLicencaPremio(pessoaPublica.getIdPessoaPublica(), pessoa.getDataInicioPeriodo())) {
			return "Não gravado: licença-prêmio do período já cadastrada";
		}
		bo.inserirLicencaPremio(pessoaPublica, pessoa.getDataInicioPeriodo(), pessoa.getDataFimPeriodo(), observacao);
		return "Gravado";
	}

	/**
	 * Only rows whose selecionado is exactly Boolean.TRUE and that carry an id are kept, so null
	 * counts as not selected. A null list gives an empty result.
	 */
	private List<Integer> idsSelecionados() {
		List<Integer> ids = new ArrayList<Integer>();
		if (formulario.getPessoasParaLicencaPremioModelView() != null) {
			for (PessoaParaLicencaPremioModelView pessoa : formulario.getPessoasParaLicencaPremioModelView()) {
				if (Boolean.TRUE.equals(pessoa.getSelecionado()) && pessoa.getIdPessoaPublica() != null) {
					ids.add(pessoa.getIdPessoaPublica());
				}
			}
		}
		return ids;
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.PROCESSAMENTO_LICENCA_PREMIO_LOTE;
	}

	@Override
	public String getParametros() {
		// Recounts the selection from the form on every call, together with the current date.
		return "Processamento de licença-prêmio em lote - Configuração: " + formulario.getDescricaoConfiguracaoLicencaPremioEmLote()
				+ " - Matrículas selecionadas: " + idsSelecionados().size() + " - " + TreatDate.formatar(new java.util.Date());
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

	/**
	 * The task id is not used.
	 */
	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
