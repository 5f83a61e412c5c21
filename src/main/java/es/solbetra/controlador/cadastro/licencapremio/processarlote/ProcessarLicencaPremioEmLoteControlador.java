/*
 * Builds the screen that lists SrhPessoaPublicaModel records against a batch premium-leave
 * configuration, and starts background tasks that export or record the chosen rows. carregarTela
 * opens one connection and loads the current competence and the chosen configuration. It then
 * lists candidate people, optionally narrowed to one person, and has ProcessarLicencaPremioEmlote
 * classify each one. Finally it filters the rows by the screen's consistency choice and fills the
 * select options. gerarCsv and gravarRegistrosSelecionados validate the form, put the
 * configuration description on it and hand it to a task that GerenciadorDeTarefas runs in a new
 * thread. Both return the form at once, with any errors in its own message list.
 */
package es.solbetra.controlador.cadastro.licencapremio.processarlote;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.utils.sort.Ordenador;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.licencapremio.processarlicencapremiolote.ExportarProcessarLicencaPremioEmLoteTarefa;
import es.solbetra.business.licencapremio.processarlicencapremiolote.ProcessarLicencaPremioEmLoteBO;
import es.solbetra.business.licencapremio.processarlicencapremiolote.ProcessarLicencaPremioEmLoteTarefa;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoConsistenciaConfiguracaoLiencaPremioEmLoteType;
import es.solbetra.types.TpConsistenciaLicencaPremioType;

import java.util.ArrayList;
import java.util.List;

public class ProcessarLicencaPremioEmLoteControlador {

	/**
	 * Passed to every Conexao, BO and GerenciadorDeTarefas this controller creates.
	 */
	private AuxSessionModel auxSession;
	
	public ProcessarLicencaPremioEmLoteControlador(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	public FormularioListagemProcessarLicencaPremioEmLote carregarTela(FormularioListagemProcessarLicencaPremioEmLote formulario) {
		
		// try-with-resources closes the connection when the method returns; the same connection is
		// shared with buscarOpcoesConfiguracaoLicencapremioEmLote below.
		try (Conexao conexao = new Conexao(auxSession);) {
			// A null form is replaced by an empty one, so a first load returns only the select
			// options.
			if (formulario == null) {
				formulario = new FormularioListagemProcessarLicencaPremioEmLote();
			}
			
			// Without a chosen configuration the listing is skipped and
			// setPessoasParaLicencaPremioModelView is not called, so the form keeps whatever list
			// it already had.
			if (formulario.getIdConfiguracaoLicencaPremioEmLote() != null) {
				
				ProcessarLicencaPremioEmLoteBO bo = new ProcessarLicencaPremioEmLoteBO(conexao, auxSession);
				
				// Buscar competência atual
				SrhCompetenciaModel competenciaAtual = new CompetenciaBO(new DaoBase(conexao.getEntityManager(), auxSession)).getCompetenciaAtual();
	
				// Buscar configuração licença prêmio em lote
				SrhConfiguracaoLicencaPremioEmLoteModel configuracao = bo.buscarConfiguracaoLicencaPremioEmLotePorId(formulario.getIdConfiguracaoLicencaPremioEmLote());
	
				// Holds at most one id, the person chosen on the form; it stays empty when none is
				// chosen.
				List<Integer> filtroIn = new ArrayList<Integer>();
				if (formulario.getIdPessoaPublica() != null) {
					filtroIn.add(formulario.getIdPessoaPublica());
				}
				
				// Buscar list de pessoa pública com os critérios para licença prêmio
				List<SrhPessoaPublicaModel> listaPessoaPublica = bo.listarPessoaPublicaParaLicencaPremio(configuracao, competenciaAtual, filtroIn);
	
				// Para cada pessoa pública, verificar se ela atinge direito ou não de gozar da licença
				ProcessarLicencaPremioEmlote processarLicencaPremio = new ProcessarLicencaPremioEmlote(auxSession);
				List<PessoaParaLicencaPremioModelView> listaPessoaParaLicencaPremioModelView = processarLicencaPremio.instanciarListaEDefinirQuemTemDireitoAListaPessoasParaLicencaPremio(listaPessoaPublica, configuracao, competenciaAtual, conexao);

				// The classified list is replaced by a filtered copy, so the form only carries
				// rows that match the chosen consistency type.
				listaPessoaParaLicencaPremioModelView = aplicarFiltroTela(listaPessoaParaLicencaPremioModelView, formulario.getTipoConsistencia());
	
				formulario.setPessoasParaLicencaPremioModelView(listaPessoaParaLicencaPremioModelView);
			}

			// Options are reloaded on every call, whether or not a configuration was chosen.
			formulario.setOpcoesConfiguracaoLicencaPremioEmLote(buscarOpcoesConfiguracaoLicencapremioEmLote(conexao));
			formulario.setOpcoesTipoConsistencia(TpConsistenciaLicencaPremioType.opcoesParaSelect());
			
		}

		return formulario;
	}

	
	private List<PessoaParaLicencaPremioModelView> aplicarFiltroTela(
			List<PessoaParaLicencaPremioModelView> listaPessoaParaLicencaPremioModelView,
			TpConsistenciaLicencaPremioType tipoConsistencia) {
		List<PessoaParaLicencaPremioModelView> listaFiltrada = new ArrayList<>();
		
		if (tipoConsistencia.equals(TpConsistenciaLicencaPremioType.TODOS_OK)) {
			for (PessoaParaLicencaPremioModelView pessoaParaLicenca : listaPessoaParaLicencaPremioModelView) {
				if (pessoaParaLicenca.getConsistencia().equals(TipoConsistenciaConfiguracaoLiencaPremioEmLoteType.CONSISTENTE)) {
					listaFiltrada.add(pessoaParaLicenca);
				}
			}
		} else { // Qualquer outro parâmetro do filtro retorna apenas os tipos de consistência não atingido e perdido
			for (PessoaParaLicencaPremioModelView pessoaParaLicenca : listaPessoaParaLicencaPremioModelView) {
				if (pessoaParaLicenca.getConsistencia().equals(TipoConsistenciaConfiguracaoLiencaPremioEmLoteType.NAO_ATINGIDO) ||
					pessoaParaLicenca.getConsistencia().equals(TipoConsistenciaConfiguracaoLiencaPremioEmLoteType.PERDIDO)) {
					listaFiltrada.add(pessoaParaLicenca);
				}
			}
		}
		
		return listaFiltrada;
	}


	/**
	 * The task runs in a new thread, so the CSV does not exist yet when the form is returned; only
	 * validation errors come back here.
	 */
	public FormularioListagemProcessarLicencaPremioEmLote gerarCsv(FormularioListagemProcessarLicencaPremioEmLote formulario) {
		formulario = validarInvormacoesBasicas(formulario);
		if (!formulario.getEsMensagens().contemErro()) {
			// The description is looked up on its own connection before the task is built, so the
			// task reads it from the form.
			formulario.setDescricaoConfiguracaoLicencaPremioEmLote(buscarDescricaoConfiguracaoLicencaPremioEmLote(formulario.getIdConfiguracaoLicencaPremioEmLote()));
			ExportarProcessarLicencaPremioEmLoteTarefa tarefa = new ExportarProcessarLicencaPremioEmLoteTarefa(formulario);
			GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
			gerenciador.executaTarefaEmNovaThread();
		} 

		return formulario;
	}


	/**
	 * Unlike gerarCsv, this clears the detailed-log CSV flag and also requires at least one
	 * selected row.
	 */
	public FormularioListagemProcessarLicencaPremioEmLote gravarRegistrosSelecionados(FormularioListagemProcessarLicencaPremioEmLote formulario) {
		formulario = validarInvormacoesBasicas(formulario);
		formulario.setGerarCsvComLogoDetalhado(false);
		if (!formulario.getEsMensagens().contemErro()) {
			// Runs only after basic validation passes, so a form with no configuration does not
			// also get the no-record-selected error.
			formulario = validarRegistrosSelecionadosParaGravar(formulario);
		}
		if (!formulario.getEsMensagens().contemErro()) {
			formulario.setDescricaoConfiguracaoLicencaPremioEmLote(buscarDescricaoConfiguracaoLicencaPremioEmLote(formulario.getIdConfiguracaoLicencaPremioEmLote()));
			ProcessarLicencaPremioEmLoteTarefa tarefa = new ProcessarLicencaPremioEmLoteTarefa(formulario);
			GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
			gerenciador.executaTarefaEmNovaThread();
		}
		
		return formulario;
	}


	/**
	 * Opens its own connection because gerarCsv and gravarRegistrosSelecionados have none; returns
	 * an empty string when the id finds no configuration.
	 */
	private String buscarDescricaoConfiguracaoLicencaPremioEmLote(Integer idConfiguracaoLicencaPremioEmLote) {
		try (Conexao conexao = new Conexao(auxSession);) {
			ProcessarLicencaPremioEmLoteBO bo = new ProcessarLicencaPremioEmLoteBO(conexao, auxSession);
			SrhConfiguracaoLicencaPremioEmLoteModel configuracao = bo.buscarConfiguracaoLicencaPremioEmLotePorId(idConfiguracaoLicencaPremioEmLote);
			if (configuracao != null) {
				return configuracao.getDescricao();
			}
			return "";
		}
	}
	
	/**
	 * Options are sorted ascending by the descricao property through Ordenador; each one uses the
	 * configuration id as value and its description as label.
	 */
	private List<OpcaoParaSelect> buscarOpcoesConfiguracaoLicencapremioEmLote(Conexao conexao) {
		List<SrhConfiguracaoLicencaPremioEmLoteModel> listaConfigLicencaPremioEmLote = new ProcessarLicencaPremioEmLoteBO(conexao, auxSession).listarConfiguracaoLicencaPremioEmLote();
 		List<OpcaoParaSelect> opcoesConfiguracaoLicencapremioEmLote = new ArrayList<>();
 		for (SrhConfiguracaoLicencaPremioEmLoteModel configuracao : Ordenador.ordenarAsc(listaConfigLicencaPremioEmLote, "descricao")) {
 			opcoesConfiguracaoLicencapremioEmLote.add(new OpcaoParaSelect(configuracao.getIdConfiguracaoLicencaPremioEmLote(), configuracao.getDescricao()));
 		}
 		return opcoesConfiguracaoLicencapremioEmLote;
	}


	/**
	 * Errors are added to the form's own message list and the same form is returned. The check
	 * passes when a configuration is chosen and either the row list has at least one entry or a
	 * single person id is set.
	 */
	private FormularioListagemProcessarLicencaPremioEmLote validarInvormacoesBasicas(FormularioListagemProcessarLicencaPremioEmLote formulario) {
		if (formulario.getIdConfiguracaoLicencaPremioEmLote() == null) {
			formulario.getEsMensagens().adicionarNovoErroNaoNulo("Configuração Licença Prêmio");
		}
		if ((formulario.getPessoasParaLicencaPremioModelView() == null || formulario.getPessoasParaLicencaPremioModelView().size() == 0) 
			&& formulario.getIdPessoaPublica() == null) {
			formulario.getEsMensagens().adicionarNovoErro("Nenhuma matrícula selecionada");
		}
		return formulario;
	}


	/**
	 * Counts rows whose selecionado flag is true. A null or empty row list leaves the count at
	 * zero, which adds the error.
	 */
	private FormularioListagemProcessarLicencaPremioEmLote validarRegistrosSelecionadosParaGravar(FormularioListagemProcessarLicencaPremioEmLote formulario) {
		Integer count = 0;
		if (formulario != null 
				&& formulario.getPessoasParaLicencaPremioModelView() != null 
				&& !formulario.getPessoasParaLicencaPremioModelView().isEmpty()) {
			for (PessoaParaLicencaPremioModelView pessoa : formulario.getPessoasParaLicencaPremioModelView()) {
				if (pessoa.getSelecionado()) {
					count++;
				}
			}
		}

		if (count.equals(0)) {
			formulario.getEsMensagens().adicionarNovoErro("Nenhum registro selecionado.");
		}
		
		return formulario;
	}

}
