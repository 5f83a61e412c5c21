/*
 * Drives the actuarial export screen. carregarTela fills a new form with the current competence
 * month and year and adds a sorted list of pension-scheme options. gerar validates the selection
 * and then starts an export task on a new thread. The session stored at construction is shared by
 * every method, and each method opens and closes its own connection. Validation writes its errors
 * straight into the form's message holder, and the task starts only when that holder has no error.
 */
package es.solbetra.controlador.exportacao.atuarial.actuarial;

import es.brucutu.business.MesType;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.utils.sort.Ordenador;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.business.atuarial.actuarial.RemessaActuarialAtuarialBO;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.previdencia.PrevidenciaBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.util.List;

/**
 * 
 * Responsavel por controlar os eventos da tela de exportacao atuarial
 * <br>formulário: ExportacaoAtuarialActuarialFormulario.java.
 * 
 *
 */
public class RemessaAtuarialActuarialControlador {

	/**
	 * Session used for every connection and as the source of the entity code copied into the form;
	 * set once in the constructor.
	 */
	private AuxSessionModel auxSession;

	public RemessaAtuarialActuarialControlador(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	public ExportacaoAtuarialActuarialFormulario carregarTela(ExportacaoAtuarialActuarialFormulario formulario) {

		try (Conexao conexao = new Conexao(auxSession)) {
			
			DaoBase dao = new DaoBase(conexao.getEntityManager(), auxSession);

			// Month and year are filled only for a new form, so a form passed back from the screen
			// keeps the user's choice.
			if (formulario == null) {
				formulario = new ExportacaoAtuarialActuarialFormulario();

				SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();
				formulario.setAno(competenciaAtual.getNrAnoCompetencia());
				formulario.setMes(MesType.getType(competenciaAtual.getNrMesCompetencia()));
			}			

			List<SrhPrevidenciaModel> listPrevidenciaModel = new PrevidenciaBO(dao).getAllPrevidencias();

			// Options are appended to the list the form already holds, each with text "number -
			// name". The combined list is then sorted ascending by the property named texto and
			// set back on the form.
			for (SrhPrevidenciaModel prev : listPrevidenciaModel) {
				formulario.getListaPrevidencias().add(new OpcaoParaSelect(prev.getIdPrevidencia(), prev.getNrPrevidencia() + " - " + prev.getNmPrevidencia()));
			}

			formulario.setListaPrevidencias(Ordenador.ordenarAsc(formulario.getListaPrevidencias(), new String[] { "texto" }));
			return formulario;

		}
	}
	
	public ExportacaoAtuarialActuarialFormulario gerar(ExportacaoAtuarialActuarialFormulario formulario) {
		// validarGeracaoArquivos adds its errors to the same form it returns, so the check below
		// reads its result; warnings alone do not stop the task.
		formulario = validarGeracaoArquivos(formulario);
		if (!formulario.getEsMensagens().contemErro()) {
			ExportacaoAtuarialActuarialTarefa tarefa = new ExportacaoAtuarialActuarialTarefa(formulario,
					this.obterCriteriosSelecao(formulario));
			GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
			gerenciador.executaTarefaEmNovaThread();
		}

		return formulario;
	}

	/**
	 * Builds the selection summary passed to the task: a title, the competence as month
	 * description/year, then Sim or Não for each group, with a null flag shown as Não. Segments
	 * are joined with no separator, so choosing only active servers gives "Ativos :Sim" followed
	 * directly by "Aposentados :Não".
	 */
	private String obterCriteriosSelecao(ExportacaoAtuarialActuarialFormulario formulario) {
		StringBuilder parametros = new StringBuilder();
				
		parametros.append("Autorial Actuarial");
		parametros.append("Competência : " + formulario.getMes().getDescription() + "/" + formulario.getAno() );
		parametros.append("Ativos :" + (Boolean.TRUE.equals(formulario.getGerarAtivos()) ? "Sim" : "Não") );
		parametros.append("Aposentados :" + (Boolean.TRUE.equals(formulario.getGerarAposentados()) ? "Sim" : "Não") );
		parametros.append("Pensionistas :" + (Boolean.TRUE.equals(formulario.getGerarPensionistas())? "Sim" : "Não") );
		
		return parametros.toString();
	}

	
	/**
	 * Valida as geracoes dos arquivos.
	 * @param formulario
	 * @return ExportacaoAtuarialActuarialFormulario
	 */
	private ExportacaoAtuarialActuarialFormulario validarGeracaoArquivos(ExportacaoAtuarialActuarialFormulario formulario) {
		
		try (Conexao conexao = new Conexao(auxSession)) {
			
			// The entity code is copied from the session before the counts, which receive the
			// whole form.
			formulario.setCodEntidade(auxSession.getCodEntidade());
			
			// Each selected group is counted with its own BO on the shared connection. A zero
			// count adds an error for that group only, so two empty groups give two errors.
			if(formulario.getGerarAtivos() != null && formulario.getGerarAtivos()){
				if (new RemessaActuarialAtuarialBO(conexao).obterQuantidadeServidoresAtivos(formulario) == 0){
					formulario.getEsMensagens().adicionarNovoErro("Não há nenhum Servidor Ativo");
				}
			}
			
			if(formulario.getGerarAposentados() != null && formulario.getGerarAposentados()){
				
				if (new RemessaActuarialAtuarialBO(conexao).obterQuantidadeServidores(formulario, TipoPessoaPublicaType.APOSENTADO) == 0){
					formulario.getEsMensagens().adicionarNovoErro("Não há nenhum Servidor Aposentado");
				}
			}
			
			if(formulario.getGerarPensionistas() != null && formulario.getGerarPensionistas()){
				if (new RemessaActuarialAtuarialBO(conexao).obterQuantidadeServidores(formulario, TipoPessoaPublicaType.PENSIONISTA) == 0){
					formulario.getEsMensagens().adicionarNovoErro("Não há nenhum Servidor Pensionista");
				}
			}
			
			// These checks run after the counts, so the counts are made even when month or year is
			// missing, and all errors are reported together.
			if(formulario.getMes() == null){
				formulario.getEsMensagens().adicionarNovoErroNaoVazio("Mês Competência");
			}
			
			if(formulario.getAno() == null){
				formulario.getEsMensagens().adicionarNovoErroNaoVazio("Ano Competência");
			}
			
			// A null flag counts as not selected, as in the checks above.
			if ((!Boolean.TRUE.equals(formulario.getGerarAtivos()) && !Boolean.TRUE.equals(formulario.getGerarAposentados()) && !Boolean.TRUE.equals(formulario.getGerarPensionistas()))){
				formulario.getEsMensagens().adicionarNovoErroNaoVazio("Tipo Geração");
			}
			

		}

		return formulario;
	}

}
