/*
 * Lists holiday batches for the session's entity by month and year, one page at a time, deletes a
 * whole batch through a background task once it passes validation, and exports the holidays of a
 * batch as a CSV file. Each public method opens its own Conexao in try-with-resources, so nothing
 * database-related is kept between calls. The only shared state is the session, which supplies the
 * entity code and is handed to every business object, connection and task.
 */
package es.solbetra.controlador.cadastro.ferias.lote.exclusao;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.paginacao.Paginacao;
import es.brucutu.model.Arquivo;
import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatDate;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.ferias.CadastroFeriasBO;
import es.solbetra.business.ferias.FeriasEmMassaBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasLoteModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Excluir Férias em lote.
 * 
 * Limitar a exclusão somente com calculo não executado
 * Limitar a exclusão para o período vigente
 */
public class FeriasExcluirLoteControlador {
	
	/**
	 * Session passed to every Conexao, business object and deletion task created here; also the
	 * source of the entity code used to filter batches.
	 */
	private AuxSessionModel auxSession;

	public FeriasExcluirLoteControlador(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}
	
	/**
	 * A null form is replaced by an empty one; the page number and page size go unchanged to
	 * buscarLotesPaginado.
	 */
	public FormularioExcluirFeriasEmLote carregarTela(FormularioExcluirFeriasEmLote formulario, Integer numeroDaPagina, Integer tamanhoDaPagina) {
		try(Conexao conexao = new Conexao(auxSession)){
			if(formulario == null) {
				formulario = new FormularioExcluirFeriasEmLote();
			}
			// Month and year must be filled before the batch query, which filters by them.
			formulario = carregarCompetenciaAtualCasoNaoTenhaSidoInformada(formulario, conexao);
			Paginacao<FeriasLoteVO> paginacao = new FeriasEmMassaBO(conexao).buscarLotesPaginado(auxSession.getCodEntidade(), formulario.getMes(), formulario.getAno(), numeroDaPagina, tamanhoDaPagina);
			formulario.setPaginacao(paginacao);
			return formulario;
		}
	}

	private FormularioExcluirFeriasEmLote carregarCompetenciaAtualCasoNaoTenhaSidoInformada(FormularioExcluirFeriasEmLote formulario, Conexao conexao) {
		// Defaults only when both are null; if just one is set, the other stays null and is passed
		// to the query as is.
		if(formulario.getMes() == null && formulario.getAno() == null) {
			SrhCompetenciaModel competenciaAtual = new CompetenciaBO(auxSession, conexao).getCompetenciaAtual();
			formulario.setMes(competenciaAtual.getNrMesCompetencia());
			formulario.setAno(competenciaAtual.getNrAnoCompetencia());
		}
		
		return formulario;
	}

	/**
	 * An empty message list means the deletion task was started, not that it finished: the task
	 * runs on another thread and receives only the batch id and the session, not this connection.
	 */
	public EsMensagens excluirLote(Integer idFeriasLote) {
		try(Conexao conexao = new Conexao(auxSession)){
			SrhFeriasLoteModel feriasLote = (SrhFeriasLoteModel) conexao.buscar(SrhFeriasLoteModel.class, idFeriasLote);
			EsMensagens esMensagens = validarExclusaoLote(feriasLote, conexao);
			if(esMensagens.contemErro()) {
				return esMensagens;
			}
			
			ExclusaoFeriasEmMassaTarefa tarefa = new ExclusaoFeriasEmMassaTarefa(idFeriasLote, auxSession);
			GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
			gerenciador.executaTarefaEmNovaThread();
			
			return esMensagens;
		}
	}

	/**
	 * The checks run in order and stop at the first failure, so at most one error is returned: the
	 * batch is missing, the current competence already has a calculation run, or the batch belongs
	 * to another competence.
	 */
	private EsMensagens validarExclusaoLote(SrhFeriasLoteModel feriasLote, Conexao conexao) {
		EsMensagens esMensagens = new EsMensagens();
		if(feriasLote == null) {
			esMensagens.adicionarNovoErro("Não encontrado Lote para excluasão.");
			return esMensagens;
		}
		
		SrhCompetenciaModel competenciaAtual = new CompetenciaBO(auxSession, conexao).getCompetenciaAtual();
		if(new CadastroFeriasBO(new DaoBase(conexao, auxSession)).isPossuiCalculoExecutadoCompetencia(competenciaAtual)) {
			esMensagens.adicionarNovoErro("Não é permitido excluir ferias em massa com calculo executado.");
			return esMensagens;
		}
		
		// Competencia takes year first, then month.
		Competencia cmpLote = new Competencia(feriasLote.getCompetencia().getNrAnoCompetencia(), feriasLote.getCompetencia().getNrMesCompetencia());
		// Example: current competence 03/2024 and batch competence 02/2024 give a non-zero
		// compareTo, so the deletion is refused.
		if(competenciaAtual.paraCompetencia().compareTo(cmpLote) != 0) {
			esMensagens.adicionarNovoErro("Exclusão em massa pode ser feita somente na competencia atual.");
			return esMensagens;
		}
		
		return esMensagens;
	}
	
	/**
	 * Returns null when the batch has no holidays. Otherwise it builds semicolon-separated rows
	 * with CRLF line endings, encoded as UTF-8; each row ends with a semicolon, as the header
	 * does.
	 */
	public Arquivo downloadDetalhamento(Integer idFeriasLote) {
		try(Conexao conexao = new Conexao(auxSession)){
			List<SrhFeriasModel> listaFerias = new FeriasEmMassaBO(conexao).buscarFerias(idFeriasLote);
			if(listaFerias.isEmpty()) {
				return null;
			}
			
			StringBuilder csv = new StringBuilder();
			csv.append("Matrícula;Nome;Pessoa Pública;Data Lançamento;").append("\r\n");
			
			for (SrhFeriasModel ferias : listaFerias) {
				csv.append(ferias.getPessoaPublica().getMatricula());
				csv.append(";");
				csv.append(ferias.getPessoaPublica().getNome());
				csv.append(";");
				csv.append(ferias.getPessoaPublica().getTipoPessoaPublica().getDescription());
				csv.append(";");
				csv.append(TreatDate.formatar(ferias.getDtLancamento()));
				csv.append(";");
				csv.append("\r\n");
			}
			
			return new Arquivo("DetalhamentoFeriasEmMassa.csv", csv.toString().getBytes(StandardCharsets.UTF_8));
		}
	}

}
