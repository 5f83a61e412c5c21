/*
 * Backs the retroactive-competência reprocessing screen: carregarTela prepares the form and
 * processar starts the work. carregarTela opens a Conexao only for its own duration, fills in
 * default start and end periods when no form is given, and always rebuilds the public-person-type
 * selector. processar wraps the form in a ReprocessarCompetenciaRetroativaTarefa and runs it on a
 * new thread through GerenciadorDeTarefas, so it returns before the work ends.
 */
package es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa;

import es.brucutu.business.MesType;
import es.brucutu.front.seletor.SeletorGenerico;
import es.brucutu.utils.sort.Ordenador;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.modelview.FormularioReprocessarCompetenciaRetroativaModelView;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.util.Arrays;
import java.util.List;

public class ReprocessarCompetenciaRetroativaControlador {
	
	private AuxSessionModel auxSession;
	
	public ReprocessarCompetenciaRetroativaControlador(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	public FormularioReprocessarCompetenciaRetroativaModelView carregarTela(FormularioReprocessarCompetenciaRetroativaModelView formulario) {

		// try-with-resources closes the Conexao once the form is returned, so the DaoBase built on
		// its entity manager is only usable inside this block.
		try (Conexao conexao = new Conexao(auxSession)) {
			SrhCompetenciaModel competencia = new CompetenciaBO(new DaoBase(conexao.getEntityManager(), auxSession)).getCompetenciaAtual();
			// Only a missing form gets defaults, and an existing form keeps the user's values.
			// Start and end are both set to the competência before the current one, so the default
			// range covers a single month.
			if (formulario == null) {
				formulario = new FormularioReprocessarCompetenciaRetroativaModelView();
				formulario.setMesCompetenciaInicio(MesType.getType(competencia.getCompetenciaAnterior().getNrMesCompetencia()));
				formulario.setAnoCompetenciaInicio(competencia.getCompetenciaAnterior().getNrAnoCompetencia());
				formulario.setMesCompetenciaFim(MesType.getType(competencia.getCompetenciaAnterior().getNrMesCompetencia()));
				formulario.setAnoCompetenciaFim(competencia.getCompetenciaAnterior().getNrAnoCompetencia());
			}
			// This runs for both new and existing forms, so the selector is rebuilt on every load
			// and any selection it held is replaced by unselected items.
			formulario.setSeletorPessoaPublicaEspecifica(carregarSeletorTipoPessoaPublica());
			return formulario;
		}
	}

	public void processar(FormularioReprocessarCompetenciaRetroativaModelView formulario) {

		ReprocessarCompetenciaRetroativaTarefa tarefa = new ReprocessarCompetenciaRetroativaTarefa(formulario);
		GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
		gerenciador.executaTarefaEmNovaThread();
	}

	/**
	 * Items are sorted ascending by description and NAO_ENUMERADO is left out. Each item is added
	 * unselected, with the enum name as key and the description as label.
	 */
	private SeletorGenerico carregarSeletorTipoPessoaPublica() {
		SeletorGenerico seletorPessoaPublicaEspecifica = new SeletorGenerico();
		List<TipoPessoaPublicaType> valoresTpPessoaPublicaEspecifica = Ordenador.ordenarAsc(Arrays.asList(TipoPessoaPublicaType.values()), new String[] { "description" });
		for (TipoPessoaPublicaType tpPessoaPublicaEspecifica : valoresTpPessoaPublicaEspecifica) {
			if (!TipoPessoaPublicaType.NAO_ENUMERADO.equals(tpPessoaPublicaEspecifica)) {
				seletorPessoaPublicaEspecifica.adicionarItemNaoSelecionado(tpPessoaPublicaEspecifica.name(), tpPessoaPublicaEspecifica.getDescription());
			}
		}
		return seletorPessoaPublicaEspecifica;
	}
}
