/*
 * Validates a request to export an account-opening file and, when it passes, starts a background
 * task that builds the file. gerar opens one connection and runs validar on it. If validation
 * passes, it records a summary of the chosen competence and layout on the form and hands the form
 * to a task run on a new thread. Otherwise it attaches the validation messages to the form.
 * carregarTela only makes sure a form exists.
 */
package es.solbetra.controlador.exportacao.aberturaconta.bancaria;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.controlador.exportacao.aberturaconta.AberturaContaBancariaFormulario;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.integracaocontabil.SrhRemessaContabilModel;
import es.solbetra.servicos.competencia.SrhBuscarCompetenciaServico;
import es.solbetra.servicos.remessacontabil.SrhBuscarRemessaContabilServico;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.aberturacontabancaria.TpLayoutAberturaContaBancariaType;
import es.solbetra.types.aberturacontabancaria.TpServidoresAberturaContaBancariaBBType;

import java.util.List;

public class AberturaContaBancariaControlador {

	public AberturaContaBancariaControlador() {
		super();
	}

	public AberturaContaBancariaFormulario gerar(AuxSessionModel auxSession, AberturaContaBancariaFormulario formulario) {
		// The connection is closed when gerar returns; the task is built from the form alone, not
		// from this connection.
		try (Conexao conexao = new Conexao(auxSession)) {
			EsMensagens esMensagens = validar(formulario, conexao, auxSession.getCodEntidade());

			// Warnings block generation here as well as errors, so any message produced by validar
			// stops the task.
			if (!esMensagens.contemAvisoOuErro()) {
				CompetenciaBO competenciaBO = new CompetenciaBO(auxSession, conexao);
				SrhCompetenciaModel competencia = competenciaBO.getCompetenciaAtual();

				// The summary is two lines joined by CRLF: the current competence written out in
				// words, then "Layout: " plus the layout description. The task receives it through
				// the form.
				StringBuilder conteudo = new StringBuilder();
				conteudo.append("Competência: ");
				conteudo.append(competencia.paraCompetencia().porExtenso());
				conteudo.append("\r\n");
				conteudo.append("Layout: ");
				conteudo.append(formulario.getTipoLayout().getDescricao());

				formulario.setParametrosSelecionados(conteudo.toString());

				AberturaContaBancariaTarefa tarefa = new AberturaContaBancariaTarefa(formulario);
				GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);

				gerenciador.executaTarefaEmNovaThread();
			} else {
				// Messages are set only on failure; on success the form keeps whatever messages it
				// already carried.
				formulario.setEsMensagens(esMensagens);
			}
		}

		return formulario;
	}

	/**
	 * Checks stop early: a null layout yields only the layout error, and the server-type and
	 * remittance checks apply only to the BB layout.
	 */
	private EsMensagens validar(AberturaContaBancariaFormulario formulario, Conexao conexao, Integer codEntidade) {
		EsMensagens esMensagens = new EsMensagens();

		if (formulario.getTipoLayout() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Layout");
		} else if (formulario.getTipoLayout().equals(TpLayoutAberturaContaBancariaType.BB)) {
			if (formulario.getTpServidoresAberturaContaBancariaBB() == null) {
				esMensagens.adicionarNovoErroNaoNulo("Tipo Servidores");
			} else if (formulario.getTpServidoresAberturaContaBancariaBB().equals(TpServidoresAberturaContaBancariaBBType.FUNDEB)) {
				// Only the FUNDEB server type needs a database check. It looks up the entity's
				// current competence and lists its monthly accounting remittances, and an empty
				// list adds the error below.
				SrhBuscarCompetenciaServico buscaCompetenciaServico = new SrhBuscarCompetenciaServico(conexao);
				SrhCompetenciaModel competenciaAtual = buscaCompetenciaServico.buscarCompetenciaAtual(codEntidade);

				SrhBuscarRemessaContabilServico buscarRemessaContabilServico = new SrhBuscarRemessaContabilServico(conexao);
				List<SrhRemessaContabilModel> lista = buscarRemessaContabilServico.buscarRelacaoRemessaContabil(competenciaAtual.getIdCompetencia(), TpCalculoType.MENSAL, codEntidade);

				if (lista.isEmpty()) {
					esMensagens.adicionarNovoErro("Para geração do arquivo abertura de conta bancária Banco do Brasil 'Servidores pagos c/ F.R. (101 e 102)', é necessário que a competência vigente possuir remessa contábil.");
				}
			}
		}

		return esMensagens;
	}

	/**
	 * Makes no database call: a given form is returned unchanged, and null is replaced by an empty
	 * form.
	 */
	public AberturaContaBancariaFormulario carregarTela(AberturaContaBancariaFormulario formulario) {
		if (formulario == null) {
			formulario = new AberturaContaBancariaFormulario();
		}

		return formulario;
	}
}
