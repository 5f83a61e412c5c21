/*
 * Maintains, per entity, which verbas feed each cost category of the cost report, and starts that
 * report in the background. carregarTela fills in a default competência and shows the configured
 * verbas split into six category lists. gravar and excluir add or remove one configuration through
 * VerbaRelatorioCustosBO, and gravar first checks for duplicates. processar checks that month,
 * year and at least one configured verba exist, then passes the form and a readable summary of the
 * chosen filters and verbas to RelatorioCustosTarefa. Each database step opens its own Conexao
 * scoped to auxSession and closes it at the end of its try block.
 */
package es.solbetra.controlador.relatorio.cutos.verba;

import es.brucutu.business.MesType;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.TreatNull;
import es.common.business.LocalBO;
import es.common.business.OrgaoBO;
import es.common.business.UnidadeBO;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.model.scp55.model.Scp55OrgaoModel;
import es.model.scp55.model.Scp55UnidadeModel;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.business.reports.custos.VerbaRelatorioCustosBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaRelatorioCustosModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpVerbaRelatorioCustosType;

import java.util.ArrayList;
import java.util.List;

public class RelatorioCustosControlador {

    /**
     * Session context handed to every Conexao, DaoBase and BO; its codEntidade limits the
     * duplicate and count queries to the current entity.
     */
    private AuxSessionModel auxSession;

    public RelatorioCustosControlador(final AuxSessionModel auxSession) {
	this.auxSession = auxSession;
    }

    public FormularioRelatorioCustos carregarTela(FormularioRelatorioCustos formulario) {
	if(formulario == null) {
	    formulario = new FormularioRelatorioCustos();
	}
	try (final Conexao conexao = new Conexao(auxSession);){
	    final CompetenciaBO competenciaBO = new CompetenciaBO(new DaoBase(conexao.getEntityManager(), auxSession));
	    final SrhCompetenciaModel competenciaAtual = competenciaBO.getCompetenciaAtual();
	    // Year and month are filled in separately, so a form where only one of them was chosen
	    // keeps that choice and takes the other from the current competência.
	    if(formulario.getAnoSelecionado() == null) {
		formulario.setAnoSelecionado(competenciaAtual.getNrAnoCompetencia());
	    }
	    if(formulario.getMesSelecionado() == null) {
		formulario.setMesSelecionado(MesType.getType(competenciaAtual.getNrMesCompetencia()));
	    }
	}

	// The whole configuration is read once and then filtered six times in memory, not queried once
	// per category.
	final List<SrhVerbaRelatorioCustosModel> listaVerbaRelatorioModel = getListaVerbaRelatorioModel();
	formulario.setVerbasTotalRemuneracao(obterVerbasPorTpVerbaRelatorioCustos(listaVerbaRelatorioModel, TpVerbaRelatorioCustosType.TOTAL_REMUNERACAO));
	formulario.setVerbasPatronalPrevidencia(obterVerbasPorTpVerbaRelatorioCustos(listaVerbaRelatorioModel, TpVerbaRelatorioCustosType.PATRONAL_PREVIDENCIA));
	formulario.setVerbasPatronalFGTS(obterVerbasPorTpVerbaRelatorioCustos(listaVerbaRelatorioModel, TpVerbaRelatorioCustosType.PATRONAL_FGTS));
	formulario.setVerbasPatronalPlanoSaude(obterVerbasPorTpVerbaRelatorioCustos(listaVerbaRelatorioModel, TpVerbaRelatorioCustosType.PATRONAL_PLANO_SAUDE));
	formulario.setVerbasDecimoTerceio(obterVerbasPorTpVerbaRelatorioCustos(listaVerbaRelatorioModel, TpVerbaRelatorioCustosType.DECIMO_TERCEIRO_SALÁRIO));
	formulario.setVerbasFerias(obterVerbasPorTpVerbaRelatorioCustos(listaVerbaRelatorioModel, TpVerbaRelatorioCustosType.FERIAS));

	return formulario;
    }

    private List<SrhVerbaRelatorioCustosModel> getListaVerbaRelatorioModel() {
	return new VerbaRelatorioCustosBO(auxSession).obterListaVerbaRelatorioCustosModel();
    }

    /**
     * Returns the entries whose category equals the given one, in input order, each wrapped in a
     * view model; an empty input gives an empty list.
     */
    private List<VerbaRelatorioCustosModelView> obterVerbasPorTpVerbaRelatorioCustos(final List<SrhVerbaRelatorioCustosModel> listaVerbaRelatorioModel, final TpVerbaRelatorioCustosType tipoVerbaRelatorioCustos) {
	final List<VerbaRelatorioCustosModelView> lista = new ArrayList<>();
	for(final SrhVerbaRelatorioCustosModel verbaRelatorioCustos : listaVerbaRelatorioModel) {
	    if(verbaRelatorioCustos.getTipoVerbaRelatorioCustos().equals(tipoVerbaRelatorioCustos)) {
		lista.add(new VerbaRelatorioCustosModelView(verbaRelatorioCustos));
	    }
	}
	return lista;
    }

    public FormularioRelatorioCustos gravar(final FormularioRelatorioCustos formulario) {

	final EsMensagens validacoes = validarGravacaoVerba(formulario);
	// Any warning or error stops the save and returns the form carrying the messages; otherwise
	// the caller gets the form returned by the BO.
	if(validacoes.contemAvisoOuErro()) {
	    formulario.setEsMensagens(validacoes);
	    return formulario;
	}

	return new VerbaRelatorioCustosBO(auxSession).gravar(formulario);
    }

    private EsMensagens validarGravacaoVerba(final FormularioRelatorioCustos formulario) {
	final EsMensagens esMensagens = new EsMensagens();
	if(formulario.getVerbaRelatorioCustos().getNrVerba() == null) {
	    esMensagens.adicionarNovoErroNaoNulo("Verba");
	}
	if(TpVerbaRelatorioCustosType.NAO_ENUMERADO.equals(formulario.getVerbaRelatorioCustos().getTipoVerbaRelatorioCustos())) {
	    esMensagens.adicionarNovoErroNaoNulo("Tipo");
	}
	// The uniqueness query runs only when the verba number and the category are both set, so it
	// never binds a null number or the NAO_ENUMERADO category.
	if(!esMensagens.contemAvisoOuErro()) {
	    esMensagens.adicionar(validarUnicidadeRegistro(formulario.getVerbaRelatorioCustos()));
	}
	return esMensagens;
    }

    /**
     * Looks for an existing row with the same entity, category and verba number, and a match means
     * that pair is already configured. For example, saving verba 100 under a category that already
     * has 100 yields the error "A verba [100] já cadastrada para o Tipo [...]".
     */
    private EsMensagens validarUnicidadeRegistro(final VerbaRelatorioCustosModelView verbaRelatorioCustos) {
	final ConsultaComParametros consulta = new ConsultaComParametros(SrhVerbaRelatorioCustosModel.class);
	consulta.concatenar(" SELECT verbaRelatorioCustos FROM SrhVerbaRelatorioCustosModel verbaRelatorioCustos ");
	consulta.concatenar(" JOIN verbaRelatorioCustos.verba verba ");
	consulta.concatenar(" JOIN verbaRelatorioCustos.entidade entidade ");
	consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
	consulta.concatenar(" AND verbaRelatorioCustos.tipoVerbaRelatorioCustos = :tipoVerbaRelatorioCustos");
	consulta.concatenar(" AND verba.nrVerba = :nrVerba ");
	consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
	consulta.adicionarParametro("nrVerba", verbaRelatorioCustos.getNrVerba());
	consulta.adicionarParametro("tipoVerbaRelatorioCustos", verbaRelatorioCustos.getTipoVerbaRelatorioCustos());
	final SrhVerbaRelatorioCustosModel verbaRelatorio;
	try (final Conexao conexao = new Conexao(auxSession);){
	    verbaRelatorio = (SrhVerbaRelatorioCustosModel) conexao.buscarResultadoUnico(consulta);
	}
	final EsMensagens esMensagens = new EsMensagens();
	if(verbaRelatorio != null) {
	    esMensagens.adicionarNovoErro("A verba [" + verbaRelatorioCustos.getNrVerba() + "] já cadastrada para o Tipo [" + verbaRelatorioCustos.getTipoVerbaRelatorioCustos().getDescription() + "]");
	}
	return esMensagens;
    }

    public void excluir(final Integer idVerbaRelatorioCustos) {
	new VerbaRelatorioCustosBO(auxSession).excluir(idVerbaRelatorioCustos);
    }

    /**
     * The form is always returned. When errors are found they are set on it; otherwise the task is
     * started on a new thread and the method does not wait for it.
     */
    public FormularioRelatorioCustos processar(final FormularioRelatorioCustos formulario) {

	final EsMensagens esMensagens = validarGeracaoArquivo(formulario);

	// Only errors block generation here, while gravar also stops on warnings. Every message built
	// by validarGeracaoArquivo is an error, and on success the form's existing messages are left
	// untouched.
	if(!esMensagens.contemErro()) {
	    final RelatorioCustosTarefa tarefa = new RelatorioCustosTarefa(formulario, getParametrosSelecionados(formulario));
	    final GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
	    gerenciador.executaTarefaEmNovaThread();
	} else {
	    formulario.setEsMensagens(esMensagens);
	}

	return formulario;
    }

    private EsMensagens validarGeracaoArquivo(FormularioRelatorioCustos formulario) {
	final EsMensagens esMensagens = new EsMensagens();
	if(formulario.getMesSelecionado() == null) {
	    esMensagens.adicionarNovoErro("Mês da competência");
	}
	if(formulario.getAnoSelecionado() == null) {
	    esMensagens.adicionarNovoErro("Ano da competência");
	}
	// The configuration check runs even when month or year is missing, so all problems are
	// reported together.
	esMensagens.adicionar(validarSeExisteVerbaConfigurada());
	return esMensagens;
    }

    private EsMensagens validarSeExisteVerbaConfigurada() {
	// Counts every configured verba of the entity regardless of category, so a single entry in any
	// category is enough to pass.
	final ConsultaComParametros consulta = new ConsultaComParametros(Number.class);
	consulta.concatenar(" SELECT COUNT(verbaRelatorioCustos.idVerbaRelatorioCustos) FROM SrhVerbaRelatorioCustosModel verbaRelatorioCustos ");
	consulta.concatenar(" JOIN verbaRelatorioCustos.entidade entidade ");
	consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
	consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());

	Number quantidade = 0;
	try (final Conexao conexao = new Conexao(auxSession);){
	    quantidade = (Number) conexao.buscarResultadoUnico(consulta);
	}
	final EsMensagens esMensagens = new EsMensagens();
	if(quantidade.intValue() == 0) {
	    esMensagens.adicionarNovoErro("Não há nenhuma Verba configurada");
	}
	return esMensagens;
    }

    /**
     * Builds plain text with one "Label: value" line per filter, followed by the configured verbas
     * grouped by category. All the lookups share one connection.
     */
    private String getParametrosSelecionados(FormularioRelatorioCustos formulario) {
	final StringBuilder parametros = new StringBuilder();
	// Expects month and year to be set, which validarGeracaoArquivo has already checked before
	// processar calls this.
	parametros.append("Competência: " + formulario.getMesSelecionado().getDescription() + "/" + formulario.getAnoSelecionado());

	try (final Conexao conexao = new Conexao(auxSession);){
	    parametros.append("\nMatrícula: ");
	    if(formulario.getMatricula() != null) {
		final SrhPessoaPublicaBO pessoaPublicaBO = new SrhPessoaPublicaBO(new DaoBase(conexao.getEntityManager(), auxSession));
		final SrhPessoaPublicaModel pessoaPublica = pessoaPublicaBO.getPessoaPublicaByMatricula(formulario.getMatricula());
		parametros.append(pessoaPublica.getMatricula() + " - " + pessoaPublica.getNome());
	    } else {
		parametros.append(" Não selecionada");
	    }
	    parametros.append("\nUnidade: ");
	    if(!TreatNull.getString(formulario.getIdentificadorUnidade()).isEmpty()) {
		// The identifier is split by position: the first two characters are the órgão code, and
		// everything from index 3 on is the unit code, so the character at index 2 is skipped. For
		// example, "12.345" gives codOrgao 12 and codUnidade 345. A non-numeric part makes
		// Integer.valueOf throw NumberFormatException.
		final Integer codOrgao = Integer.valueOf(formulario.getIdentificadorUnidade().subSequence(0, 2).toString());
		final Integer codUnidade = Integer.valueOf(formulario.getIdentificadorUnidade().substring(3));
		final UnidadeBO unidadeBO = new UnidadeBO(new DaoBase(conexao.getEntityManager(), auxSession));
		final Scp55UnidadeModel unidade = unidadeBO.getUnidadeByCodOrgaoAndCodUnidade(codOrgao, codUnidade);
		parametros.append(unidade.getIdentificacaoUnidade() + " - " + unidade.getNome());
	    } else {
		parametros.append("Não selecionada");
	    }
	    parametros.append("\nLocal: ");
	    if(formulario.getCodLocal() != null) {
		final LocalBO localBO = new LocalBO(new DaoBase(conexao.getEntityManager(), auxSession));
		final Scp55LocalExercicioModel localExercicio = localBO.getLocalExercicioPorCodLocal(formulario.getCodLocal());
		parametros.append(localExercicio.getLocal().getPk().getCodLocal() + " - " + localExercicio.getLocal().getNome());
	    } else {
		parametros.append("Não selecionado");
	    }
	    parametros.append("\nOrgão: ");
	    if(formulario.getCodOrgao() != null) {
		final OrgaoBO orgaoBO = new OrgaoBO(new DaoBase(conexao.getEntityManager(), auxSession));
		// The órgão is looked up for the selected year. When no órgão is chosen, the label is left
		// with no value after it.
		final Scp55OrgaoModel scp55OrgaoModel = orgaoBO.getOrgao(formulario.getAnoSelecionado(), formulario.getCodOrgao());
		parametros.append(scp55OrgaoModel.getCodOrgao() + " - " + scp55OrgaoModel.getNome());
	    }
	    parametros.append("\nAgrupamento: ");
	    if(formulario.getTipoAgrupador() != null) {
		parametros.append(formulario.getTipoAgrupador().getDescricao());
	    } else {
		parametros.append("Não selecionado");
	    }
	}

	// Read after the connection above has been closed; the BO is given only the session.
	List<SrhVerbaRelatorioCustosModel> listaVerbaRelatorioModel = getListaVerbaRelatorioModel();

	parametros.append("\n\nVerbas configuradas");

	// Each category gets a header line with its description, then one line per verba formatted as
	// "number - name[type description]". A category with no verbas shows only its header.
	parametros.append("\n" + TpVerbaRelatorioCustosType.TOTAL_REMUNERACAO.getDescription());
	for(final VerbaRelatorioCustosModelView verbaRelatorio : obterVerbasPorTpVerbaRelatorioCustos(listaVerbaRelatorioModel, TpVerbaRelatorioCustosType.TOTAL_REMUNERACAO)) {
	    parametros.append("\n" + verbaRelatorio.getNrVerba() + " - " + verbaRelatorio.getNmVerba() + "[" + verbaRelatorio.getTpVerba().getDescription() + "]");
	}
	parametros.append("\n" + TpVerbaRelatorioCustosType.PATRONAL_PREVIDENCIA.getDescription());
	for(final VerbaRelatorioCustosModelView verbaRelatorio : obterVerbasPorTpVerbaRelatorioCustos(listaVerbaRelatorioModel, TpVerbaRelatorioCustosType.PATRONAL_PREVIDENCIA)) {
	    parametros.append("\n" + verbaRelatorio.getNrVerba() + " - " + verbaRelatorio.getNmVerba() + "[" + verbaRelatorio.getTpVerba().getDescription() + "]");
	}
	parametros.append("\n" + TpVerbaRelatorioCustosType.PATRONAL_FGTS.getDescription());
	for(final VerbaRelatorioCustosModelView verbaRelatorio : obterVerbasPorTpVerbaRelatorioCustos(listaVerbaRelatorioModel, TpVerbaRelatorioCustosType.PATRONAL_FGTS)) {
	    parametros.append("\n" + verbaRelatorio.getNrVerba() + " - " + verbaRelatorio.getNmVerba() + "[" + verbaRelatorio.getTpVerba().getDescription() + "]");
	}
	parametros.append("\n" + TpVerbaRelatorioCustosType.PATRONAL_PLANO_SAUDE.getDescription());
	for(final VerbaRelatorioCustosModelView verbaRelatorio : obterVerbasPorTpVerbaRelatorioCustos(listaVerbaRelatorioModel, TpVerbaRelatorioCustosType.PATRONAL_PLANO_SAUDE)) {
	    parametros.append("\n" + verbaRelatorio.getNrVerba() + " - " + verbaRelatorio.getNmVerba() + "[" + verbaRelatorio.getTpVerba().getDescription() + "]");
	}
	parametros.append("\n" + TpVerbaRelatorioCustosType.DECIMO_TERCEIRO_SALÁRIO.getDescription());
	for(final VerbaRelatorioCustosModelView verbaRelatorio : obterVerbasPorTpVerbaRelatorioCustos(listaVerbaRelatorioModel, TpVerbaRelatorioCustosType.DECIMO_TERCEIRO_SALÁRIO)) {
	    parametros.append("\n" + verbaRelatorio.getNrVerba() + " - " + verbaRelatorio.getNmVerba() + "[" + verbaRelatorio.getTpVerba().getDescription() + "]");
	}
	parametros.append("\n" + TpVerbaRelatorioCustosType.FERIAS.getDescription());
	for(final VerbaRelatorioCustosModelView verbaRelatorio : obterVerbasPorTpVerbaRelatorioCustos(listaVerbaRelatorioModel, TpVerbaRelatorioCustosType.FERIAS)) {
	    parametros.append("\n" + verbaRelatorio.getNrVerba() + " - " + verbaRelatorio.getNmVerba() + "[" + verbaRelatorio.getTpVerba().getDescription() + "]");
	}

	return parametros.toString();
    }

}
