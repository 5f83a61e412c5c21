/*
 * Runs the contribution report in three ways. gerar validates the output type and hands a task to
 * GerenciadorDeTarefas using the dao's session. gerarSemGeradorTarefa validates the same way, then
 * builds the file at once with RelContribuicaoPrevidenciariaBO and stores it on the filter.
 * gerarMobile checks the numeric parameters and loads the person. It builds a session from the
 * person's entity and current competencia, replaces the dao field and fixes the remaining filters.
 * Then it calls gerarSemGeradorTarefa and copies the file name and content into a JSON response.
 * The dao field is the state these paths share.
 */
package es.solbetra.controlador.relatorio.tempocontribuicao;

import es.brucutu.front.mensagem.Mensagem;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.model.sgpm.model.OperadorModel;
import es.solbetra.business.integracao.AuxiliarIntegracao;
import es.solbetra.business.reports.contribuicaoprevidenciaria.RelContribuicaoPrevidenciariaBO;
import es.solbetra.business.reports.contribuicaoprevidenciaria.RelatorioContribuicaoPrevidenciariaTarefa;
import es.solbetra.controlador.relatorio.movimentogeral.TpOrderRelNomeMatriculaType;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.servicos.competencia.SrhBuscarCompetenciaServico;
import es.solbetra.types.TpArquivoSaidaType;

import javax.servlet.http.HttpServletRequest;

import json.srh.ContribuicaoPrevidenciariaRespostaJson;

public class RelatorioContribuicaoPrevidenciariaReportControlador {

	/**
	 * Set by the DaoBase constructor or replaced by gerarMobile; the no-argument constructor
	 * leaves it null, so gerar and gerarSemGeradorTarefa need one of those first.
	 */
	private DaoBase dao;

	public RelatorioContribuicaoPrevidenciariaReportControlador() {
		super();
	}

	public RelatorioContribuicaoPrevidenciariaReportControlador(DaoBase dao) {
		super();
		this.dao = dao;
	}

	/**
	 * Only guarantees a non-null filter; option lists and defaults come from the filter's own
	 * initializers.
	 */
	public FiltroContribuicaoPrevidenciariaModelView carregarTela(FiltroContribuicaoPrevidenciariaModelView parametrosDaTela) {

		if(parametrosDaTela == null) {
			parametrosDaTela = new FiltroContribuicaoPrevidenciariaModelView();
		}

		return parametrosDaTela;
	}

	/**
	 * Stops before creating the task when validation left any warning or error; otherwise the task
	 * runs with the session from dao and the filter is returned without a file.
	 */
	public FiltroContribuicaoPrevidenciariaModelView gerar(FiltroContribuicaoPrevidenciariaModelView parametrosDaTela) {
		parametrosDaTela = validarParametrosDaTela(parametrosDaTela);
		if(parametrosDaTela.getEsMensagens().contemAvisoOuErro()) {
			return parametrosDaTela;
		}

		RelatorioContribuicaoPrevidenciariaTarefa tarefa = new RelatorioContribuicaoPrevidenciariaTarefa(parametrosDaTela);
		GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, dao.getAuxSession());
		gerenciador.executaTarefaEmNovaThread();

		return parametrosDaTela;
	}

	/**
	 * Same validation, then builds the file in the calling thread and stores it on the filter,
	 * where gerarMobile reads the result.
	 */
	public FiltroContribuicaoPrevidenciariaModelView gerarSemGeradorTarefa(FiltroContribuicaoPrevidenciariaModelView parametrosDaTela) {
		parametrosDaTela = validarParametrosDaTela(parametrosDaTela);
		if(parametrosDaTela.getEsMensagens().contemAvisoOuErro()) {
			return parametrosDaTela;
		}

		RelContribuicaoPrevidenciariaBO relContribuicaoPrevidenciariaBO = new RelContribuicaoPrevidenciariaBO(this.dao);
		Arquivo arquivo = relContribuicaoPrevidenciariaBO.getRelContribuicaoPrevidenciaria(parametrosDaTela);
		parametrosDaTela.setRelatorio(arquivo);

		return parametrosDaTela;
	}

	/**
	 * Appends to the filter's existing messages instead of replacing them, so errors already
	 * present also block generation.
	 */
	private FiltroContribuicaoPrevidenciariaModelView validarParametrosDaTela(FiltroContribuicaoPrevidenciariaModelView parametrosDaTela) {

		if(!parametrosDaTela.getTpArquivoSaida().equals(TpArquivoSaidaType.PDF) && !parametrosDaTela.getTpArquivoSaida().equals(TpArquivoSaidaType.CSV)) {
			parametrosDaTela.getEsMensagens().adicionarNovoErro("Tipo de arquivo saída não suportado.");
		}

		return parametrosDaTela;
	}

	/**
	 * Checks every parameter and collects all errors instead of stopping at the first; a month is
	 * range-checked only when present, so nrMesFim 13 gives the invalid error and null gives the
	 * required one.
	 */
	FiltroContribuicaoPrevidenciariaModelView validarParametrosMobile(FiltroContribuicaoPrevidenciariaModelView formulario) {

		if(formulario.getIdPessoaPublica() == null) {
			formulario.getEsMensagens().adicionarNovoErro("Parâmetro idPessoaPublica é obrigatório.");
		}

		if(formulario.getNrMesInicio() == null) {
			formulario.getEsMensagens().adicionarNovoErro("Parâmetro nrMesInicio é obrigatório.");
		} else if(formulario.getNrMesInicio() < 1 || formulario.getNrMesInicio() > 12){
			formulario.getEsMensagens().adicionarNovoErro("Parâmetro nrMesInicio inválido.");
		}

		if(formulario.getNrAnoInicio() == null) {
			formulario.getEsMensagens().adicionarNovoErro("Parâmetro nrAnoInicio é obrigatório.");
		}


		if(formulario.getNrMesFim() == null) {
			formulario.getEsMensagens().adicionarNovoErro("Parâmetro nrMesFim é obrigatório.");
		} else if(formulario.getNrMesFim() < 1 || formulario.getNrMesFim() > 12){
			formulario.getEsMensagens().adicionarNovoErro("Parâmetro nrMesFim inválido.");
		}

		if(formulario.getNrAnoFim() == null) {
			formulario.getEsMensagens().adicionarNovoErro("Parâmetro nrAnoFim é obrigatório.");
		}

		return formulario;
	}

	public ContribuicaoPrevidenciariaRespostaJson gerarMobile(FiltroContribuicaoPrevidenciariaModelView formulario, HttpServletRequest request) {
		ContribuicaoPrevidenciariaRespostaJson response = new ContribuicaoPrevidenciariaRespostaJson();

		formulario = validarParametrosMobile(formulario);
		// Only errors stop here, not warnings, and only the first listed message is sent back.
		if(formulario.getEsMensagens().contemErro()) {
			response.setErro(formulario.getEsMensagens().listarMensagens().iterator().next().getMensagem());
			return response;
		}

		SrhCompetenciaModel competenciaAtual;
		// The connection is opened without a session and closed at the end of the block, after the
		// report is built.
		try(Conexao conexao = new Conexao()) {

			SrhPessoaPublicaModel pessoaPublica = conexao.buscar(SrhPessoaPublicaModel.class, formulario.getIdPessoaPublica());
			if(pessoaPublica == null) {
				response.setErro("Pessoa pública não encontrada.");
				return response;
			}

			try {
				SrhBuscarCompetenciaServico srhBuscarCompetenciaServico = new SrhBuscarCompetenciaServico(conexao);
				// The competencia is looked up for the person's own entity.
				competenciaAtual = srhBuscarCompetenciaServico.buscarCompetenciaAtual(pessoaPublica.getEntidade().getCodEntidade());

				// A session is assembled by hand from an empty operator, the report folder and
				// logo taken from the request, and the person's entity.
				AuxSessionModel auxSession = new AuxSessionModel();
				auxSession.setOperadorLogado(new OperadorModel());
				auxSession.setCaminhoDaPastaReports(AuxiliarIntegracao.carregarCaminhoDaPastaReport(request));
				auxSession.setDsPathLogoEntidade(AuxiliarIntegracao.getUrlLogoEntidade(pessoaPublica.getEntidade(), request));
				auxSession.setEntidade(pessoaPublica.getEntidade());
				// The current day is the last day of the competencia month, so month 4 gives 30.
				auxSession.setNrDiaCorrente(TreatDate.getDayOfMonth(TreatDate.getLastDateMonth(competenciaAtual.getNrAnoCompetencia(), competenciaAtual.getNrMesCompetencia())));
				auxSession.setNrMesCorrente(competenciaAtual.getNrMesCompetencia());
				auxSession.setNrExercicioCorrente(competenciaAtual.getNrAnoCompetencia());

				dao = new DaoBase(conexao, auxSession);
				formulario.setMatricula(pessoaPublica.getMatricula());
				// Months become a full period: start month 3 and end month 5 give the first day of
				// month 3 through the last day of month 5.
				formulario.setDtInicio(TreatDate.getPrimeiroDiaDoMes(formulario.getNrMesInicio(), formulario.getNrAnoInicio()));
				formulario.setDtFim(TreatDate.getUltimoDiaDoMes(formulario.getNrMesFim(), formulario.getNrAnoFim()));
				// Output, grouping and order are fixed, so the output-type check in
				// validarParametrosDaTela passes here.
				formulario.setTpArquivoSaida(TpArquivoSaidaType.PDF);
				formulario.setTpAgrupamentoContribuicaoPrevidenciaria(TpAgrupamentoContribuicaoPrevidenciariaType.MATRICULA);
				formulario.setTpOrder(TpOrderRelNomeMatriculaType.MATRICULA);
				formulario = gerarSemGeradorTarefa(formulario);
			} catch (Exception e) {
				e.printStackTrace();
				response.setErro("Não há informações com os parâmetros informados.");
				return response;
			}

			// Checked again because validation inside gerarSemGeradorTarefa may have added errors.
			if(formulario.getEsMensagens().contemErro()) {
				response.setErro(formulario.getEsMensagens().listarMensagens().iterator().next().getMensagem());
				return response;
			}

			// With no file produced, the response carries neither name nor content and no error.
			if(formulario.getRelatorio() != null) {
				response.setNomeArquivo(formulario.getRelatorio().getNomeArquivo());
				response.setConteudoArquivoBase64(formulario.getRelatorio().getConteudoArquivo());
			}
		}
		return response;
	}
}
