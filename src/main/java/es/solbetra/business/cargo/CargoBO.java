/*
 * Manages job positions (cargos) for the entity of the current session: it looks them up, lists
 * them, counts their filled and free vacancies, and inserts, updates, extinguishes, restores and
 * deletes them. Queries are built with ConsultaComParametrosLegado, which takes positional "?"
 * parameters, or with ConsultaComParametros, which takes named ones, and they run through a
 * CargoDAO made from the caller's DaoBase. Each write wraps a single DAO operation in begin and
 * commit, and on any exception it rolls back and rethrows as ExceptionBusiness. A vacancy counts
 * as filled when a person's current cargo history row points to the cargo and the person has no
 * rescission left without a reintegration; the available total is nrVagas plus nrVagasSuplente.
 * The paginated listings build one query body and run it twice, first for the total count and then
 * for the requested page.
 */
package es.solbetra.business.cargo;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.paginacao.Paginacao;
import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatValueForSearchLike;
import es.brucutu.utils.sort.Ordenador;
import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.FormacaoModel;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.nivelsalarial.NivelSalarialBO;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhCargoPlantaoModel;
import es.solbetra.model.SrhCargoVerbaModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.SrhTabelaNivelSalarialModel;
import es.solbetra.model.SrhValorPlantaoModel;
import es.solbetra.model.ato.SrhVinculoAtoCargoModel;
import es.solbetra.model.integracaocontabil.SrhVerbaCargoContaContabilModel;
import es.solbetra.model.integracaocontabil.SrhVerbaCargoNatDespesaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCargoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCboModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TpCargoType;
import es.solbetra.types.TpSimNaoType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.displaytag.util.DisplayTagPagination;

/**
 * The only instance state is the DAO. Nearly every query filters by the entity code taken from the
 * DAO's aux session, so results never mix entities.
 */
public class CargoBO {
  /**
   * Any code whose trimmed length exceeds this makes the lookups by code return null without
   * querying. For example, a 16-character code returns null, while " ABC " is trimmed to 3
   * characters and is searched.
   */
  private static final int TAMANHO_MAXIMO_CODIGO_CARGO = 15;
  /**
   * In montarCorpoConsultaCargosPorTipoCargo, a search term of up to this many characters is
   * matched against both nmCargo and nrCargo. A longer term is matched against nmCargo only.
   */
  private static final int TAMANHO_MAXIMO_TERMO_PESQUISA_CODIGO = 13;

  // ordena pelo id para desempatar cargos cujo código legado tenha espaços
  private static final String ORDENACAO_CODIGOS_LEGADOS_COM_ESPACOS = " ORDER BY cargoModel.idSrhCargo";

  /**
   * Created once in the constructor. All queries and transactions go through it, and so do the
   * CompetenciaBO and NivelSalarialBO instances created here.
   */
  private CargoDAO dao;

  /**
   * The new CargoDAO gets the given DaoBase's entity manager and aux session. The entity code used
   * by every filter therefore comes from the caller's session.
   */
  public CargoBO(DaoBase dao) {
    this.dao = new CargoDAO(dao.getEntityManager(), dao.getAuxSession());
  }

  /**
   * Método que realiza o cancelamento a extinção de cargo, é setado o valor null para o campo
   * dataExtincaoCargo da model SrhCargoModel
   * 
   * @param srhCargoModel
   */
  public void cancelaExtincao(SrhCargoModel srhCargoModel) {
    dao.beginTransaction();
    try {
      // Reloading by id means only the id of the argument is used. Any other change the caller
      // made on the argument is dropped, and only the extinction date is cleared.
      srhCargoModel = dao.find(SrhCargoModel.class, srhCargoModel.getIdSrhCargo());
      srhCargoModel.setDataExtincaoCargo(null);
      dao.update(srhCargoModel);
      dao.commitTransaction();
    } catch (Exception e) {
      // Rollback comes before the rethrow so that a failed update leaves no open transaction. The
      // original exception is kept as the cause.
      dao.rollbackTransaction();
      throw new ExceptionBusiness("Erro ao cancelar extinção cargo.", e);
    }
  }

  /**
   * Método que realiza a exclusão de um Cargo caso seja possível realizar remover do banco de dados.
   * 
   * @param idCargo
   */
  public void excluirCargo(int idCargo) {
    // The dependency check runs before any lookup or transaction, so a cargo in use is rejected
    // without touching the database.
    if (this.isCargoEmUso(idCargo))
      throw new ExceptionBusiness("Cargo em uso e não pode ser excluído.");

    // The entity is loaded outside the transaction, and only the delete and commit are guarded. A
    // failure there is rolled back and wrapped.
    SrhCargoModel cargo = dao.find(SrhCargoModel.class, idCargo);

    dao.beginTransaction();
    try {

      dao.delete(cargo);
      dao.commitTransaction();

    } catch (Exception e) {
      dao.rollbackTransaction();
      throw new ExceptionBusiness("Erro ao deletar cargo.", e);
    }
  }

  /**
   * Método responsável por persistir a data de extinção de Cargo
   * 
   * @param cargo
   */
  public void extinguirCargo(SrhCargoModel cargo) {

    // The date must be read before find replaces the reference with the stored entity. Otherwise
    // the stored value would just be written back. A null date on the argument is copied as well,
    // which clears the extinction.
    Date dataExtincao = cargo.getDataExtincaoCargo();
    cargo = dao.find(SrhCargoModel.class, cargo.getIdSrhCargo());
    cargo.setDataExtincaoCargo(dataExtincao);

    dao.beginTransaction();
    try {
      dao.update(cargo);
      dao.commitTransaction();
    } catch (Exception e) {
      dao.rollbackTransaction();
      throw new ExceptionBusiness("Erro ao extinguir cargo.", e);
    }

  }

  /**
   * Returns extinct and active cargos alike, ordered by name.
   */
  public List<SrhCargoModel> getAllCargos() {
    List<Object> params = new ArrayList<>();
    StringBuilder hql = new StringBuilder();
    hql.append(" select c from SrhCargoModel c");
    hql.append(" where c.entidade.codEntidade = ?");
    params.add(dao.getAuxSession().getCodEntidade());
    hql.append(" order by c.nmCargo");
    return dao.search(SrhCargoModel.class, hql.toString(), params.toArray());
  }

  /**
   * Only non-extinct cargos are returned. There is no ORDER BY, so the order is whatever the
   * database returns.
   */
  public List<SrhCargoModel> getCargosAtivos() {

    ConsultaComParametrosLegado con = new ConsultaComParametrosLegado();
    con.concatenar(" select cargo from SrhCargoModel cargo ");
    con.concatenar(" join cargo.entidade ent ");
    con.concatenar(" where cargo.dataExtincaoCargo IS NULL ");
    con.concatenar(" and ent.codEntidade = ? ");
    con.adicionarParametro(dao.getAuxSession().getCodEntidade());

    return dao.search(SrhCargoModel.class, con);
  }

  /**
   * The filtering happens in memory. It loads the cargos of the given type, ordered by code, and
   * the occupation counts from the DAO, then keeps a cargo only if selecionarCargosDisponiveis
   * finds it not extinct and below nrVagas.
   */
  public List<SrhCargoModel> getCargosComVagaDisponivel(TpCargoType tpCargo) {
    List<SrhCargoModel> cargos = getCargosPorTipo(tpCargo);
    List<CargoOcupadoModelView> cargosOcupados = dao.getCargosOcupados();
    List<SrhCargoModel> cargosDisponiveis = selecionarCargosDisponiveis(cargos, cargosOcupados);

    return cargosDisponiveis;
  }

  /**
   * Only these three cargo types are included, and extinct cargos are excluded.
   */
  public List<SrhCargoModel> getCargosPermitidosParaLancarFerias() {
    List<Object> params = new ArrayList<>();
    StringBuilder hql = new StringBuilder();
    hql.append(" select c from SrhCargoModel c");
    hql.append(" where c.entidade.codEntidade = ?");
    params.add(dao.getAuxSession().getCodEntidade());
    hql.append(" and c.tpCargo in (?,?,?)");
    params.add(TpCargoType.CARGO_PROVIMENTO_COMISSAO);
    params.add(TpCargoType.CARGO_PROVIMENTO_EFETIVO);
    params.add(TpCargoType.EMPREGO_PUBLICO);
    hql.append(" and c.dataExtincaoCargo IS NULL ");
    hql.append(" order by c.nmCargo");
    return dao.search(SrhCargoModel.class, hql.toString(), params.toArray());
  }


  /**
   * Retorna o último cargo da pessoa pública, pelo histórico mais recente, ou null caso não haja
   * 
   * @return SrhCargoModel
   */
  public SrhCargoModel getCargoVigente(int idPessoaPublica) {

    // A history row is returned only if it has at the same time the person's latest
    // dataAtualizacao and the person's latest dtAlteracaoCargo. Both correlated subqueries are
    // computed over all of the person's rows.
    final ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
    consulta.concatenar(" select sn from SrhPessoaPublicaCargoModel sn");
    consulta.concatenar(" join sn.pessoaPublica s");
    consulta.concatenar(" where s.idPessoaPublica = ?");
    consulta.adicionarParametro(idPessoaPublica);
    consulta
        .concatenar(" and sn.dataAtualizacao = (select max(snaux.dataAtualizacao) from SrhPessoaPublicaCargoModel snaux");
    consulta.concatenar("                      join snaux.pessoaPublica saux");
    consulta
        .concatenar("                      where saux.idPessoaPublica = s.idPessoaPublica)");
    // Historicos com data de alteracao do cargo diferente de nula
    consulta
        .concatenar(" and sn.dtAlteracaoCargo = (select max(snaux.dtAlteracaoCargo) from SrhPessoaPublicaCargoModel snaux");
    consulta.concatenar("                      join snaux.pessoaPublica saux");
    consulta
        .concatenar("                      where saux.idPessoaPublica = s.idPessoaPublica)");
    SrhPessoaPublicaCargoModel sn =
        dao.buscaResultadoUnico(SrhPessoaPublicaCargoModel.class, consulta);

    // When no history row matches, the method returns null rather than throwing.
    if (sn != null) {
      return sn.getCargo();
    }

    return null;
  }

  /**
   * Retorna um lista com os niveis salarias permitidos para o cargo informado
   * 
   * @param idCargo
   * @return lista de niveis salariais
   */
  public List<SrhNivelSalarialModel> getNiveisSalarialPorCargo(int idCargo) {
    // The candidate levels come from the table of the cargo's initial level. The final level is
    // used only as the upper bound, so the two bounds are assumed to share that table.
    SrhCargoModel cargo = dao.find(SrhCargoModel.class, idCargo);

    SrhNivelSalarialModel nivelInicial = cargo.getNivelSalarialInicial();
    SrhNivelSalarialModel nivelFinal = cargo.getNivelSalarialFinal();

    SrhTabelaNivelSalarialModel tabela = nivelInicial.getTabela();

    List<SrhNivelSalarialModel> niveisTabela = tabela.getNiveis();

    List<SrhNivelSalarialModel> niveisCargo = new ArrayList<>();

    // The range check uses String.compareTo, so the comparison is lexicographic and both ends are
    // inclusive. With bounds "02" and "05", "03" is kept and "06" is not.
    for (SrhNivelSalarialModel n : niveisTabela) {
      if (n.getNrNivelSalarial().compareTo(nivelInicial.getNrNivelSalarial()) >= 0
          && n.getNrNivelSalarial().compareTo(nivelFinal.getNrNivelSalarial()) <= 0) {
        niveisCargo.add(n);
      }
    }

    // The result is sorted ascending by the nrNivelSalarial property. The table's own list order
    // is not relied on.
    return Ordenador.ordenarAsc(niveisCargo, new String[] {"nrNivelSalarial"});
  }

  /**
   * Retorna o nivel salarial vinculado ao cargo, caso o cargo informado não possua determinado
   * nivel salarial é lançado uma exceção
   * 
   * @throws ExceptionBusiness
   * @param nrNivelSalarial
   * @param idCargo
   * @return nivel salarial
   */
  public SrhNivelSalarialModel getNivelSalarial(String nrNivelSalarial, int idCargo) {
    // This throws ExceptionBusiness before any further lookup when the number falls outside the
    // cargo's initial and final levels.
    validarNivelParaCargo(nrNivelSalarial, idCargo);

    SrhCargoModel cargo = dao.find(SrhCargoModel.class, idCargo);

    // The level is looked up by number in the table of the cargo's initial level, through
    // NivelSalarialBO using the same DAO.
    SrhTabelaNivelSalarialModel tabela = cargo.getNivelSalarialInicial().getTabela();

    NivelSalarialBO nivelSalarialBO = new NivelSalarialBO(dao);
    SrhNivelSalarialModel nivel =
        nivelSalarialBO.getNivelSalarial(nrNivelSalarial, tabela.getIdTabelaNivelSalarial());

    return nivel;
  }

  /**
   * Retorna o cargo do id informado.
   * 
   * @param idSrhCargo
   */
  public SrhCargoModel getSrhCargoPorId(Integer idSrhCargo) {

    // The cargo must match both the id and the session's entity, so the id of another entity's
    // cargo finds nothing.
    StringBuilder sql = new StringBuilder();
    sql.append(" select cargo from SrhCargoModel cargo");
    sql.append(" where cargo.entidade.codEntidade = ?");
    sql.append(" and cargo.idSrhCargo = ? ");

    return dao.searchFirstResult(SrhCargoModel.class, sql.toString(),
        new Object[] {dao.getAuxSession().getEntidade().getCodEntidade(), idSrhCargo});

  }

  /**
   * Retorna o cargo que possua o número do cargo informado, comparado sem espaços.
   * 
   * @param nrCargo
   * @return
   */
  public SrhCargoModel getSrhCargo(String nrCargo) {
    // The length guard avoids querying with a code longer than the stored codes allow.
    if (codigoMaiorQueAColuna(nrCargo))
      return null;

    return dao.searchFirstResult(SrhCargoModel.class, montarConsultaCargoPeloCodigo(nrCargo));
  }

  /**
   * Monta a consulta do cargo pelo código; o campo nrCargo é comparado sem espaços em branco.
   * 
   * @param nrCargo
   * @return
   */
  ConsultaComParametrosLegado montarConsultaCargoPeloCodigo(String nrCargo) {
    // Package-private builder shared by getSrhCargo. Positional parameters are added right after
    // the "?" they fill, so the text and the parameter order stay in step.
    ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

    consulta.concatenar(" SELECT cargoModel FROM SrhCargoModel cargoModel");
    consulta.concatenar(" WHERE cargoModel.entidade.codEntidade = ?");
    consulta.adicionarParametro(dao.getAuxSession().getEntidade().getCodEntidade());

    // Both sides are trimmed. A stored " 12 " therefore matches an input of "12 ", and several
    // stored codes can trim to the same value.
    consulta.concatenar(" AND TRIM(cargoModel.nrCargo) = ? ");
    consulta.adicionarParametro(TreatNull.getString(nrCargo).trim());

    // searchFirstResult then takes the lowest idSrhCargo among codes that trim to the same text.
    consulta.concatenar(ORDENACAO_CODIGOS_LEGADOS_COM_ESPACOS);

    return consulta;
  }

  private static boolean codigoMaiorQueAColuna(String nrCargo) {
    // Only the trimmed length counts. For example, "  ABC  " has length 3, and any trimmed code of
    // 16 or more characters returns true.
    return TreatNull.getString(nrCargo).trim().length() > TAMANHO_MAXIMO_CODIGO_CARGO;
  }

  /**
   * Remove os espaços do código do cargo antes de salvar
   * 
   * @param cargo
   */
  static void higienizarCodigo(SrhCargoModel cargo) {
    // The model passed in is changed in place. A null code stays null. Because insert and update
    // call this first, stored codes have no leading or trailing blanks.
    if (cargo.getNrCargo() != null)
      cargo.setNrCargo(cargo.getNrCargo().trim());
  }

  /**
   * Localiza o cargo informado, através do código, desde que o cargo não esteja extinto e não
   * tenha esgotado as vagas. O código é comparado sem espaços em branco.
   * 
   * @param nrCargo
   * @return
   */
  public SrhCargoModel obterCargoPeloCodigoComValidacaoDoNumeroDeVagas(String nrCargo) {

    // A code that is too long returns null here, just as when no cargo matches or no vacancy is
    // left.
    if (codigoMaiorQueAColuna(nrCargo))
      return null;

    return (SrhCargoModel) dao.buscarPrimeiroResultado(montarConsultaCargoPeloCodigoComValidacaoDoNumeroDeVagas(nrCargo));
  }


  /**
   * Monta a consulta do cargo pelo código, não extinto e com vagas; o campo nrCargo e o parâmetro
   * são comparados sem espaços em branco.
   * 
   * @param nrCargo
   * @return
   */
  ConsultaComParametros montarConsultaCargoPeloCodigoComValidacaoDoNumeroDeVagas(String nrCargo) {
    // Only nrVagas counts here, without suplente vacancies. The cargo must be non-extinct and its
    // nrVagas must exceed the number of people currently holding it.
    ConsultaComParametros consulta = new ConsultaComParametros(SrhCargoModel.class);

    consulta.concatenar(" SELECT cargoModel ");
    consulta.concatenar(" FROM SrhCargoModel cargoModel ");
    consulta.concatenar(" WHERE cargoModel.entidade.codEntidade = :codEntidade");

    consulta.concatenar(" AND TRIM(cargoModel.nrCargo) = :nrCargo ");

    consulta.concatenar(" AND cargoModel.dataExtincaoCargo IS NULL ");
    // The comparison is strict. A cargo with nrVagas 3 is found with 2 current holders and is not
    // found with 3.
    consulta.concatenar(" AND cargoModel.nrVagas > (");
    consulta
        .concatenar(" SELECT COUNT(*) FROM SrhPessoaPublicaCargoModel ppc");
    consulta.concatenar(" INNER JOIN ppc.pessoaPublica pp ");
    consulta.concatenar(" INNER JOIN ppc.cargo c ");
    consulta.concatenar(" WHERE pp.entidade.codEntidade = :codEntidade");
    // People with a rescission that has no reintegration are not counted. A person who was
    // rescinded and then reintegrated still fills a vacancy.
    consulta
        .concatenar(" AND NOT EXISTS (SELECT 1 FROM SrhRescisaoModel rescisao WHERE rescisao.pessoaPublica.idPessoaPublica = pp.idPessoaPublica ");
    consulta
        .concatenar("     AND rescisao.reintegracaoMatricula.idReintegracaoMatricula IS NULL)");
    consulta.concatenar(" AND c.idSrhCargo = cargoModel.idSrhCargo");
    // The cargo history of a person counts only if it is the latest-written row among those with
    // the latest dtAlteracaoCargo.
    consulta.concatenar(" AND ppc.dataAtualizacao = (");
    consulta.concatenar("\t    SELECT MAX(ppc2.dataAtualizacao) FROM SrhPessoaPublicaCargoModel ppc2");
    consulta.concatenar(" \t\tINNER JOIN ppc2.pessoaPublica pp2 ");
    consulta.concatenar("\t    WHERE pp2.idPessoaPublica = pp.idPessoaPublica");
    consulta.concatenar("   AND ppc2.dtAlteracaoCargo = (");
    consulta.concatenar("       SELECT MAX(PC.dtAlteracaoCargo) ");
    consulta.concatenar("       FROM SrhPessoaPublicaCargoModel PC");
    consulta.concatenar(" \t\t INNER JOIN PC.pessoaPublica pp1 ");
    consulta.concatenar("       WHERE pp1.idPessoaPublica = pp.idPessoaPublica");
    consulta.concatenar(" )");
    consulta.concatenar(")");
    consulta.concatenar(")");
    // Parameters are named, so their position in the text does not matter. :codEntidade is bound
    // once and used in both the outer query and the count subquery.
    consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
    consulta.adicionarParametro("nrCargo", TreatNull.getString(nrCargo).trim());

    // The ORDER BY is appended only after all three subquery parentheses are closed, so it applies
    // to the outer select.
    consulta.concatenar(ORDENACAO_CODIGOS_LEGADOS_COM_ESPACOS);

    return consulta;
  }

  /**
   * Busca o cargo pelo código e tipo, desde que haja vaga disponível. Se o parâmetro ehEdicao for
   * false, apenas cargos não extintos são considerados. O código é comparado sem espaços em
   * branco.
   * 
   * @param srhCargoModel
   * @param ehEdicao
   * @return
   */
  public SrhCargoModel obterCargoPeloNumeroETipoValidandoSeHaVagaDisponivel(SrhCargoModel srhCargoModel,
      boolean ehEdicao) {

    // The same length guard applies, using the code of the model passed in.
    if (codigoMaiorQueAColuna(srhCargoModel.getNrCargo()))
      return null;

    return (SrhCargoModel) dao.buscarPrimeiroResultado(montarConsultaCargoPeloNumeroETipoValidandoSeHaVagaDisponivel(
        srhCargoModel, ehEdicao));

  }

  /**
   * Monta a consulta do cargo pelo código e tipo com vaga disponível, considerando as vagas de
   * suplente. Fora da edição, apenas cargos não extintos são considerados.
   * 
   * @param srhCargoModel
   * @param ehEdicao
   * @return
   */
  ConsultaComParametros montarConsultaCargoPeloNumeroETipoValidandoSeHaVagaDisponivel(
      SrhCargoModel srhCargoModel,
      boolean ehEdicao) {
    // This is the same count as the previous builder, but the available side adds suplente
    // vacancies and the type and extinction filters are optional.
    ConsultaComParametros consulta = new ConsultaComParametros(SrhCargoModel.class);

    consulta.concatenar(" SELECT cargoModel ");
    consulta.concatenar(" FROM SrhCargoModel cargoModel ");
    consulta.concatenar(" WHERE cargoModel.entidade.codEntidade = :codEntidade");

    consulta.concatenar(" AND TRIM(cargoModel.nrCargo) = :nrCargo ");

    if (srhCargoModel.getTpCargo() != null) {
      consulta.concatenar(" AND cargoModel.tpCargo = :tpCargo");
      // The model's type is rebuilt as a TpCargoType from its constant name. A name with no
      // TpCargoType constant would make valueOf throw IllegalArgumentException.
      consulta.adicionarParametro("tpCargo", TpCargoType
          .valueOf(srhCargoModel.getTpCargo().name()));
    }

    // When editing, extinct cargos are still accepted, so a person already assigned to an extinct
    // cargo can be reloaded.
    if (!ehEdicao)
      consulta.concatenar(" AND cargoModel.dataExtincaoCargo IS NULL ");


    // COALESCE treats a null nrVagasSuplente as 0. With nrVagas 5, a null suplente and 5 holders
    // the cargo is excluded; with a suplente of 2 it is found.
    consulta.concatenar(" AND (cargoModel.nrVagas + COALESCE(cargoModel.nrVagasSuplente, 0)) > (");
    consulta
        .concatenar(" SELECT COUNT(*) FROM SrhPessoaPublicaCargoModel ppc");
    consulta.concatenar(" INNER JOIN ppc.pessoaPublica pp ");
    consulta.concatenar(" INNER JOIN ppc.cargo c ");
    consulta.concatenar(" WHERE pp.entidade.codEntidade = :codEntidade");
    consulta
        .concatenar(" AND NOT EXISTS (SELECT 1 FROM SrhRescisaoModel rescisao WHERE rescisao.pessoaPublica.idPessoaPublica = pp.idPessoaPublica ");
    consulta
        .concatenar("     AND rescisao.reintegracaoMatricula.idReintegracaoMatricula IS NULL)");
    consulta.concatenar(" AND c.idSrhCargo = cargoModel.idSrhCargo");
    consulta.concatenar(" AND ppc.dataAtualizacao = (");
    consulta.concatenar("\t    SELECT MAX(ppc2.dataAtualizacao) FROM SrhPessoaPublicaCargoModel ppc2");
    consulta.concatenar(" \t\tINNER JOIN ppc2.pessoaPublica pp2 ");
    consulta.concatenar("\t    WHERE pp2.idPessoaPublica = pp.idPessoaPublica");
    consulta.concatenar("   AND ppc2.dtAlteracaoCargo = (");
    consulta.concatenar("       SELECT MAX(PC.dtAlteracaoCargo) ");
    consulta.concatenar("       FROM SrhPessoaPublicaCargoModel PC");
    consulta.concatenar(" \t\t INNER JOIN PC.pessoaPublica pp1 ");
    consulta.concatenar("       WHERE pp1.idPessoaPublica = pp.idPessoaPublica");
    consulta.concatenar(" )");
    consulta.concatenar(")");
    consulta.concatenar(")");
    consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
    consulta.adicionarParametro("nrCargo", TreatNull.getString(srhCargoModel.getNrCargo()).trim());

    consulta.concatenar(ORDENACAO_CODIGOS_LEGADOS_COM_ESPACOS);

    return consulta;
  }

  /**
   * Método faz uma consulta nos cargos ativos e retorna um lista com vários cargos relacionados ao
   * objeto do/a SrhCargoModel informado/a. A consulta utiliza a paginação da biblioteca Pagination
   * 
   * @param srhCargoModel
   *          - model
   * @param pagination
   *          - pagination
   * 
   * @return Paginação de cargos
   */
  public Paginacao<SrhCargoModel> getSrhCargoAtivosList(SrhCargoModel srhCargoModel,
      DisplayTagPagination pagination) {
    // A null filter returns an empty page with total 0, and the pagination object is never read.
    if (srhCargoModel == null) {
      return new Paginacao<>(new ArrayList<SrhCargoModel>(), 0);
    }
    // Page numbers start at 1. With a page size of 20, page 1 starts at row 0 and page 3 at row
    // 40.
    final Integer firstResult = (pagination.getPageNumber() - 1) * pagination.getPageSize();
    final Integer maxResult = pagination.getPageSize();

    // The same body, with its filters and parameters, feeds both the count query and the page
    // query, so the total matches the rows being paged.
    ConsultaComParametrosLegado corpo = new ConsultaComParametrosLegado();
    corpo.concatenar(" FROM SrhCargoModel cargo ");
    corpo.concatenar(" WHERE cargo.entidade.codEntidade = ?");
    corpo.adicionarParametro(dao.getAuxSession().getCodEntidade());
    corpo.concatenar(" AND cargo.dataExtincaoCargo IS NULL ");

    if (srhCargoModel.getTpCargo() != null) {
      corpo.concatenar(" AND cargo.tpCargo = ?");
      corpo.adicionarParametro(srhCargoModel.getTpCargo());
    }
    // The name filter is added only when the name is non-empty after TreatNull.getString.
    if (!"".equals(TreatNull.getString(srhCargoModel.getNmCargo()))) {
      corpo.concatenar(" AND UPPER(cargo.nmCargo) LIKE ?");
      corpo.adicionarParametroLikeFull(TreatValueForSearchLike.treatValue(srhCargoModel.getNmCargo()));
    }

    ConsultaComParametrosLegado count = new ConsultaComParametrosLegado();
    count.concatenar(" SELECT");
    count.concatenar("   COUNT(cargo.idSrhCargo) ");
    count.concatenar(corpo);

    Number qtdeRegistro =
        dao.searchFirstResult(Number.class, count)
            .intValue();

    ConsultaComParametrosLegado select = new ConsultaComParametrosLegado();
    select.concatenar(" SELECT");
    select.concatenar("   cargo");
    select.concatenar(corpo);
    // idSrhCargo breaks ties between equal names so rows do not move between pages.
    select.concatenar(" ORDER BY cargo.nmCargo, cargo.idSrhCargo");

    List<SrhCargoModel> listCargosAtivos =
        dao.paginatedSearch(SrhCargoModel.class, select, firstResult, maxResult);

    return new Paginacao<>(listCargosAtivos, qtdeRegistro);
  }

  /**
   * Método faz uma consulta nos cargos com vaga disponível, sendo eles ativos ou também extintos
   * (na edição), e retorna um lista com vários cargos relacionados ao objeto do/a SrhCargoModel
   * informado/a. A consulta utiliza a paginação da biblioteca Pagination
   * 
   * @param srhCargoModel
   *          - model
   * @param pagination
   *          - pagination
   * @param ehEdicao
   *          usado para carregar os dados da pessoa publica, caso seja uma edição o cargo pode
   *          estar extinto, se for uma inclusão apenas cargos ativos devem ser listados.
   * 
   * @return Paginacao - qtdeRegistros
   */
  public Paginacao<SrhCargoModel> getSrhCargosPorTipoCargo(SrhCargoModel srhCargoModel,
      boolean ehEdicao, DisplayTagPagination pagination) {

    if (srhCargoModel == null) {
      return new Paginacao<>(new ArrayList<SrhCargoModel>(), 0);
    }

    final Integer firstResult = (pagination.getPageNumber() - 1) * pagination.getPageSize();
    final Integer maxResult = pagination.getPageSize();

    // The body carries the extinction, type, text and vacancy filters. It is shared by the count
    // query and the page query below.
    final ConsultaComParametrosLegado corpo = montarCorpoConsultaCargosPorTipoCargo(srhCargoModel,
        ehEdicao);

    ConsultaComParametrosLegado count = new ConsultaComParametrosLegado();
    count.concatenar(" SELECT");
    count.concatenar("   COUNT(cargoModel.idSrhCargo) ");
    count.concatenar(corpo);

    Number qtdeRegistro =
        dao.searchFirstResult(Number.class, count)
            .intValue();

    List<SrhCargoModel> listCargosAtivos =
        dao.paginatedSearch(SrhCargoModel.class, montarSelectCargosPorTipoCargo(corpo), firstResult,
            maxResult);

    return new Paginacao<>(listCargosAtivos, qtdeRegistro);
  }

  /**
   * Monta o select dos cargos a partir do corpo da consulta, ordenado pelo nome.
   * 
   * @param corpo
   * @return
   */
  ConsultaComParametrosLegado montarSelectCargosPorTipoCargo(final ConsultaComParametrosLegado corpo) {
    // Package-private so that the select can be built from a body made by
    // montarCorpoConsultaCargosPorTipoCargo.
    ConsultaComParametrosLegado select = new ConsultaComParametrosLegado();
    select.concatenar(" SELECT");
    select.concatenar("   cargoModel");
    select.concatenar(corpo);
    select.concatenar(" ORDER BY cargoModel.nmCargo, cargoModel.idSrhCargo"); // idSrhCargo
                                                                              // desempata a
                                                                              // ordenação
    return select;
  }

  /**
   * Monta o corpo da consulta dos cargos por tipo, nome ou código e com vaga disponível.
   * 
   * @param srhCargoModel
   * @param ehEdicao
   * @return
   */
  ConsultaComParametrosLegado montarCorpoConsultaCargosPorTipoCargo(SrhCargoModel srhCargoModel,
      boolean ehEdicao) {
    // Every filter uses positional "?", so parameters must be added in the same order as their
    // placeholders. The order is: entity, then type, then the search term once or twice, then the
    // parameters added by the vacancy filter.
    final ConsultaComParametrosLegado corpo = new ConsultaComParametrosLegado();
    corpo.concatenar(" FROM SrhCargoModel cargoModel ");

    corpo.concatenar(" WHERE cargoModel.entidade.codEntidade = ?");
    corpo.adicionarParametro(dao.getAuxSession().getCodEntidade());

    // When not editing, extinct cargos are excluded. When editing they stay listed, matching
    // obterCargoPeloNumeroETipoValidandoSeHaVagaDisponivel.
    if (!ehEdicao) {
      // Só lista cargos ativos
      corpo.concatenar(" AND cargoModel.dataExtincaoCargo IS NULL ");
    }

    if (srhCargoModel.getTpCargo() != null) {
      corpo.concatenar(" AND cargoModel.tpCargo = ?");
      corpo.adicionarParametro(TpCargoType.valueOf(srhCargoModel.getTpCargo().name()));
    }
    if (!"".equals(TreatNull.getString(srhCargoModel.getNmCargo()))) {
      String termoPesquisa = TreatValueForSearchLike.treatValue(srhCargoModel.getNmCargo());

      // For example, "MEDICO" has 6 characters and is matched against both name and code. A
      // 14-character term is matched against the name only. In the first case the term is added
      // twice because each "?" takes its own parameter.
      if (termoPesquisa.length() <= TAMANHO_MAXIMO_TERMO_PESQUISA_CODIGO) {
        corpo.concatenar(" AND (UPPER(cargoModel.nmCargo) LIKE ? OR UPPER(cargoModel.nrCargo) LIKE ?)");
        corpo.adicionarParametroLikeFull(termoPesquisa);
        corpo.adicionarParametroLikeFull(termoPesquisa);
      } else {
        corpo.concatenar(" AND UPPER(cargoModel.nmCargo) LIKE ?");
        corpo.adicionarParametroLikeFull(termoPesquisa);
      }
    }

    // The vacancy filter is appended last because it adds its own entity parameter, and possibly a
    // date, after the parameters of the earlier filters.
    adicionarFiltroVagasDisponiveis(srhCargoModel, corpo);
    return corpo;
  }

  private void adicionarFiltroVagasDisponiveis(SrhCargoModel srhCargoModel,
      final ConsultaComParametrosLegado corpo) {
    // The right-hand side of this comparison is the count of current holders. For effective
    // cargos, adicionarFiltroVagasDisponiveis adds the trust-position count to it.
    corpo.concatenar(" AND (cargoModel.nrVagas + COALESCE(cargoModel.nrVagasSuplente, 0)) > ( ");
    corpo.concatenar("     SELECT COUNT(ppc.idPessoaPublicaCargo) ");
    corpo.concatenar("     FROM SrhPessoaPublicaCargoModel ppc ");
    corpo.concatenar("     JOIN ppc.pessoaPublica pp ");
    corpo.concatenar("     JOIN ppc.cargo c ");
    corpo.concatenar("     WHERE pp.entidade.codEntidade = ? ");
    corpo.adicionarParametro(dao.getAuxSession().getCodEntidade());
    corpo.concatenar("       AND NOT EXISTS ( ");
    corpo.concatenar("           SELECT 1 ");
    corpo.concatenar("           FROM SrhRescisaoModel rescisao ");
    corpo.concatenar("           WHERE rescisao.pessoaPublica.idPessoaPublica = pp.idPessoaPublica ");
    corpo.concatenar("             AND rescisao.reintegracaoMatricula.idReintegracaoMatricula IS NULL ");
    corpo.concatenar("       ) ");
    corpo.concatenar("       AND c.idSrhCargo = cargoModel.idSrhCargo ");
    corpo.concatenar("       AND ppc.dataAtualizacao = ( ");
    corpo.concatenar("           SELECT MAX(ppc2.dataAtualizacao) ");
    corpo.concatenar("           FROM SrhPessoaPublicaCargoModel ppc2 ");
    corpo.concatenar("           JOIN ppc2.pessoaPublica pp2 ");
    corpo.concatenar("           WHERE pp2.idPessoaPublica = pp.idPessoaPublica ");
    corpo.concatenar("       AND ppc2.dtAlteracaoCargo = ( ");
    corpo.concatenar("           SELECT MAX(pc.dtAlteracaoCargo) ");
    corpo.concatenar("           FROM SrhPessoaPublicaCargoModel pc ");
    corpo.concatenar("           JOIN pc.pessoaPublica pp1 ");
    corpo.concatenar("           WHERE pp1.idPessoaPublica = pp.idPessoaPublica ");
    corpo.concatenar("       ) ");
    corpo.concatenar("       ) ");
    // This closes only the first count subquery, so a second count can still be added to the same
    // right-hand side.
    corpo.concatenar(" ) ");

    // Only when the filter's type equals CARGO_PROVIMENTO_EFETIVO is the trust-position count
    // added. For example, 10 vacancies with 7 holders and 3 trust-position occupants gives 10 >
    // 10, so the cargo is dropped. A null type skips this addition.
    if (TpCargoType.CARGO_PROVIMENTO_EFETIVO.equals(srhCargoModel.getTpCargo())) {
      corpo.concatenar(" + ( ");
      montarConsultaParaContarVagasCargoConfianca(corpo);
      corpo.concatenar(" ) ");
    }
  }

  private void montarConsultaParaContarVagasCargoConfianca(
      final ConsultaComParametrosLegado corpo) {
    // The current competência is read while the query is being built, so its last day is fixed at
    // that moment.
    SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();

    corpo.concatenar("     SELECT COUNT(cbo.idPessoaPublicaCbo) ");
    corpo.concatenar("     FROM SrhPessoaPublicaCboModel cbo ");
    corpo.concatenar("     JOIN cbo.pessoaPublica ppCbo ");
    corpo.concatenar("     WHERE ppCbo.entidade.codEntidade = ? ");
    // This entity parameter comes before the date parameter, matching the order of their
    // placeholders below.
    corpo.adicionarParametro(dao.getAuxSession().getCodEntidade());
    corpo.concatenar("       AND cbo.cargo IS NOT NULL ");
    corpo.concatenar("       AND cbo.cargo.idSrhCargo = cargoModel.idSrhCargo ");
    corpo.concatenar("       AND ( ");
    corpo.concatenar("             cbo.dataFim IS NULL ");
    corpo.concatenar("             OR cbo.dataFim >= ? ");
    corpo.concatenar("       ) ");
    // The reference is the last day of the current competência at midnight, so a dataFim on that
    // day still counts as occupying the position.
    corpo.adicionarParametro(TreatDate.ajustaHoraParaZeroHoras(competenciaAtual.getUltimoDia()));
    // Only each person's CBO row with the highest id counts. A person whose latest CBO row points
    // to another cargo adds nothing, even with older rows for this cargo.
    corpo.concatenar("       AND cbo.idPessoaPublicaCbo = ( ");
    corpo.concatenar("           SELECT MAX(cbo2.idPessoaPublicaCbo) ");
    corpo.concatenar("           FROM SrhPessoaPublicaCboModel cbo2 ");
    corpo.concatenar("           WHERE cbo2.pessoaPublica = ppCbo ");
    corpo.concatenar("       ) ");
  }

  /**
   * Método faz uma consulta dos cargos por tipo e descrição independente da situação do mesmo.
   * 
   * @param srhCargoModel
   *          - model
   * @param pagination
   *          - pagination
   * 
   * @return Paginação de cargos
   */
  public Paginacao<SrhCargoModel> getSrhTodosCargosPorTipoCargo(SrhCargoModel srhCargoModel,
      DisplayTagPagination pagination) {

    // Unlike the other listings, this one applies no extinction or vacancy filter. The text filter
    // matches the name only.
    if (srhCargoModel == null) {
      return new Paginacao<>(new ArrayList<SrhCargoModel>(), 0);
    }

    final Integer firstResult = (pagination.getPageNumber() - 1) * pagination.getPageSize();
    final Integer maxResult = pagination.getPageSize();

    final ConsultaComParametrosLegado corpo = new ConsultaComParametrosLegado();
    corpo.concatenar(" FROM SrhCargoModel cargoModel ");
    corpo.concatenar(" WHERE cargoModel.entidade.codEntidade = ?");
    corpo.adicionarParametro(dao.getAuxSession().getCodEntidade());

    if (srhCargoModel.getTpCargo() != null) {
      corpo.concatenar(" AND cargoModel.tpCargo = ?");
      corpo.adicionarParametro(TpCargoType.valueOf(srhCargoModel.getTpCargo().name()));
    }
    if (!"".equals(TreatNull.getString(srhCargoModel.getNmCargo()))) {
      corpo.concatenar(" AND UPPER(cargoModel.nmCargo) LIKE ?");
      corpo.adicionarParametroLikeFull(TreatValueForSearchLike.treatValue(srhCargoModel.getNmCargo()));
    }

    ConsultaComParametrosLegado count = new ConsultaComParametrosLegado();
    count.concatenar(" SELECT");
    count.concatenar("   COUNT(cargoModel.idSrhCargo) ");
    count.concatenar(corpo);

    Number qtdeRegistro =
        dao.searchFirstResult(Number.class, count)
            .intValue();

    ConsultaComParametrosLegado select = new ConsultaComParametrosLegado();
    select.concatenar(" SELECT");
    select.concatenar("   cargoModel");
    select.concatenar(corpo);
    select.concatenar(" ORDER BY cargoModel.nmCargo, cargoModel.idSrhCargo");

    List<SrhCargoModel> listCargosAtivos =
        dao.paginatedSearch(SrhCargoModel.class, select, firstResult, maxResult);

    return new Paginacao<>(listCargosAtivos, qtdeRegistro);
  }

  public List<CargoModelViewLista> getSrhCargoListComContagemDeCargosOcupados(
      CargoModelViewFiltroTela modelView) {

    // The LEFT JOIN keeps cargos that have no occupation, unless an occupation id filter is given.
    ConsultaComParametros consulta = new ConsultaComParametros(SrhCargoModel.class);
    consulta.concatenar("SELECT cargo FROM SrhCargoModel cargo");
    consulta.concatenar(" LEFT JOIN cargo.ocupacao ocupacao");
    consulta.concatenar(" WHERE cargo.entidade.codEntidade = :codEntidade ");
    consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());

    if (modelView != null) {
      // A NAO choice keeps only active cargos and a SIM choice keeps only extinct ones. Any other
      // value, including null, applies no extinction filter.
      if (TpSimNaoType.NAO.equals(modelView.getTpSimNaoCargoExtinto())) {
        consulta.concatenar(" AND cargo.dataExtincaoCargo IS NULL ");
      } else if (TpSimNaoType.SIM.equals(modelView.getTpSimNaoCargoExtinto())) {
        consulta.concatenar(" AND cargo.dataExtincaoCargo IS NOT NULL ");
      }

      if (modelView.getTipoCargo() != null) {
        // The type is written into the query text as the enum constant's name, not bound as a
        // parameter.
        consulta.concatenar(" AND cargo.tpCargo = '" +
            modelView.getTipoCargo().name() + "'");
      }

      if (!"".equals(TreatNull.getString(modelView.getNmCargo()))) {
        consulta.concatenar(" AND UPPER(cargo.nmCargo) LIKE :nmCargo ");
        consulta.adicionarParametro("nmCargo",
            "%" + TreatValueForSearchLike.treatValue(modelView.getNmCargo()) + "%");
      }

      if (!"".equals(TreatNull.getString(modelView.getNrCargo()))) {
        consulta.concatenar(" AND UPPER(cargo.nrCargo) LIKE :nrCargo ");
        consulta.adicionarParametro("nrCargo",
            "%" + TreatValueForSearchLike.treatValue(modelView.getNrCargo()) + "%");
      }

      if (modelView.getIdOcupacao() != null) {
        consulta.concatenar(" AND ocupacao.idOcupacao = :idOcupacao ");
        consulta.adicionarParametro("idOcupacao", modelView.getIdOcupacao());
      }
    }

    // The cargos and the people are loaded with two queries, and the occupied count for each cargo
    // is then worked out in memory over the same list of people.
    List<SrhCargoModel> listCargos = dao.buscar(consulta);

    List<SrhPessoaPublicaModel> listPessoaPublicaComCargo =
        obterListaPessoaPublicaComCargo(modelView);

    List<CargoModelViewLista> listCargoModelView = new ArrayList<>();
    for (SrhCargoModel cargoModel : listCargos) {

      CargoModelViewLista c = new CargoModelViewLista();
      c.setIdSrhCargo(cargoModel.getIdSrhCargo());
      c.setNrCargo(cargoModel.getNrCargo());
      c.setNmCargo(cargoModel.getNmCargo());
      c.setNrVagas(cargoModel.getNrVagas());
      // With no filter, the competência passed is null, so counting uses each person's current
      // cargo.
      c.setNrVagasOcupadas(contarVagasOcupadas(
          cargoModel.getIdSrhCargo(),
          listPessoaPublicaComCargo,
          modelView != null ? modelView.getCompetencia() : null));
      // The workload text is filled only when the cargo has a workload, in the form "Mensal:
      // <monthly> - Semanal: <weekly>".
      if (cargoModel.getCargaHoraria() != null)
        c.setDsCargaHoraria("Mensal: " +
            cargoModel.getCargaHoraria().getNrCargaMensal() +
            " - Semanal: " +
            cargoModel.getCargaHoraria().getNrCargaSemanal());
      c.setDsGrupoOcupacional(cargoModel.getGrupoOcupacional().getCodGrupo() +
          " - " +
          cargoModel.getGrupoOcupacional().getNmGrupo());
      c.setNivelSalarialIni(cargoModel.getNivelSalarialInicial().getNrNivelSalarial());
      c.setNivelSalarialFim(cargoModel.getNivelSalarialFinal().getNrNivelSalarial());
      c.setTipoCargo(cargoModel.getTpCargo().getDescription());
      // The Boolean flag is shown as "Sim" or "Não".
      c.setPermiteInclusaoRais(cargoModel.getPermiteInclusaoRais() ? "Sim" : "Não");

      listCargoModelView.add(c);
    }

    return listCargoModelView;
  }

  /**
   * Counts the people whose cargo matches the id. For example, if three people are loaded and two
   * of them are in cargo 7, the call for 7 returns 2.
   */
  public Integer contarVagasOcupadas(
      Integer idSrhCargo,
      List<SrhPessoaPublicaModel> listPessoaPublicaComCargo,
      Competencia competencia) {

    Integer quantidadePessoasNoCargo = 0;
    for (SrhPessoaPublicaModel pessoaPublica : listPessoaPublicaComCargo) {
      // People with no current cargo are skipped in both branches, even when a competência is
      // given.
      if (pessoaPublica.getCargo() != null) {
        if (competencia == null) {
          if (pessoaPublica.getCargo().getIdSrhCargo().equals(idSrhCargo))
            quantidadePessoasNoCargo++;
        } else {
          // With a competência, the cargo compared is the one the person held at the last instant
          // of that competência's last day, not the current one.
          if (pessoaPublica.getCargoPorUltimoInstanteDaCompetencia(
              competencia.getUltimoDia())
              .getIdSrhCargo().equals(idSrhCargo))
            quantidadePessoasNoCargo++;
        }
      }
    }

    return quantidadePessoasNoCargo;
  }

  /**
   * Returns the entity's people who are not rescinded without reintegration and who have at least
   * one cargo history row matching the filter.
   */
  public List<SrhPessoaPublicaModel> obterListaPessoaPublicaComCargo(CargoModelViewFiltroTela modelView) {
    ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);

    consulta.concatenar(" SELECT ppm FROM SrhPessoaPublicaModel ppm");
    consulta.concatenar(" WHERE ppm.entidade.codEntidade = :codEntidade");
    consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
    consulta.concatenar(" AND NOT EXISTS (");
    consulta.concatenar("   SELECT ");
    consulta.concatenar("     res ");
    consulta.concatenar("   FROM ");
    consulta.concatenar("     SrhRescisaoModel res ");
    consulta.concatenar("   WHERE ");
    consulta.concatenar("       ppm.idPessoaPublica = res.pessoaPublica.idPessoaPublica ");
    consulta.concatenar("   AND res.reintegracaoMatricula.idReintegracaoMatricula IS NULL ");
    // With a competência, only rescissions up to its last day exclude a person, so someone
    // rescinded later is still listed for that period.
    if (modelView != null && modelView.getCompetencia() != null) {
      consulta.concatenar("   AND res.dtRescisao <= :ultimoDiaCompetencia");
    }
    consulta.concatenar(" )");
    consulta.concatenar(" AND EXISTS (");
    consulta.concatenar("   SELECT pesCargo FROM SrhPessoaPublicaCargoModel pesCargo ");
    consulta.concatenar("     JOIN pesCargo.pessoaPublica pessoaPublicaCargo ");
    consulta.concatenar("     JOIN pesCargo.cargo cargoHistorico ");
    consulta.concatenar("   WHERE pessoaPublicaCargo.idPessoaPublica = ppm.idPessoaPublica ");

    // Only the competência, type and name filters narrow the people. The code and occupation
    // filters affect only the list of cargos.
    if (modelView != null) {
      if (modelView.getCompetencia() != null) {
        // Both the person's start date and the history change date must fall on or before the
        // competência's last day.
        consulta.concatenar(" AND ppm.dataInicio <= :ultimoDiaCompetencia");
        consulta.concatenar(" AND pesCargo.dtAlteracaoCargo <= :ultimoDiaCompetencia");
      }
      if (modelView.getTipoCargo() != null) {
        consulta.concatenar(" AND cargoHistorico.tpCargo = '" +
            modelView.getTipoCargo().name() + "'");
      }
      if (!"".equals(TreatNull.getString(modelView.getNmCargo()))) {
        consulta.concatenar(" AND UPPER(cargoHistorico.nmCargo) LIKE :nmCargo ");
        consulta.adicionarParametro("nmCargo",
            "%" + TreatValueForSearchLike.treatValue(modelView.getNmCargo()) + "%");
      }
    }


    consulta.concatenar(" ) ");

    // The parameter is bound under the same condition that put :ultimoDiaCompetencia into the
    // text, so it is never missing or unused. It is the last day of the competência's month and
    // year.
    if (modelView != null && modelView.getCompetencia() != null)
      consulta.adicionarParametro("ultimoDiaCompetencia", TreatDate.getUltimoDiaDoMes(
          modelView.getCompetencia().getMes(),
          modelView.getCompetencia().getAno()));

    return dao.buscar(consulta);
  }


  public void insert(SrhCargoModel cargo) {
    // The code is trimmed and the entity is set from the session before the transaction starts, so
    // any entity set by the caller is replaced.
    higienizarCodigo(cargo);
    cargo.setEntidade(dao.getAuxSession().getEntidade());

    dao.beginTransaction();
    try {
      dao.insert(cargo);
      dao.commitTransaction();
    } catch (Exception e) {
      dao.rollbackTransaction();
      throw new ExceptionBusiness("Erro ao inserir cargo.", e);
    }

  }

  /**
   * A data de extinção não é atualizada, pois esta funcionalidade é resposabilizada por outro ponto
   * do sistema
   * 
   * @param cargo
   */
  public void update(SrhCargoModel cargo) {
    // Bloquear a alteração da data de extinção
    cargo.setDataExtincaoCargo(carregarDataExticao(cargo));

    // Here the extinction date has already been replaced with the stored value. Extinction changes
    // only through extinguirCargo and cancelaExtincao.
    higienizarCodigo(cargo);
    cargo.setEntidade(dao.getAuxSession().getEntidade());

    dao.beginTransaction();
    try {
      dao.update(cargo);
      dao.commitTransaction();
    } catch (Exception e) {
      dao.rollbackTransaction();
      throw new ExceptionBusiness("Erro ao inserir cargo.", e);
    }
  }

  /**
   * Carrega a data de extinção gravada no banco para o cargo informado
   * 
   * @param cargo
   */
  private Date carregarDataExticao(SrhCargoModel cargo) {
    // Reads just the one stored column by id through a projection, without loading the entity.
    ConsultaComParametros consulta = new ConsultaComParametros(Date.class);

    consulta.concatenar(" SELECT dataExtincaoCargo FROM SrhCargoModel ");
    consulta.concatenar(" WHERE idSrhCargo = :idCargo ");
    consulta.adicionarParametro("idCargo", cargo.getIdSrhCargo());

    // This is null when the cargo has not been extinguished, and update then keeps it null.
    return (Date) dao.buscarResultadoUnico(consulta);
  }

  private CargoOcupadoModelView getCargoOcupado(Integer idSrhCargo,
      List<CargoOcupadoModelView> cargosOcupados) {
    // Linear scan that returns the first entry matching the cargo id, or null when the cargo has
    // no occupation entry.
    for (CargoOcupadoModelView cargoOcupado : cargosOcupados) {
      if (cargoOcupado.getIdCargo() == idSrhCargo)
        return cargoOcupado;
    }
    return null;
  }

  /**
   * Used only by getCargosComVagaDisponivel. It returns cargos of the given type in the session's
   * entity, ordered by code, including extinct ones.
   */
  private List<SrhCargoModel> getCargosPorTipo(TpCargoType tpCargo) {
    List<Object> params = new ArrayList<>();
    StringBuilder hql = new StringBuilder();
    hql.append("select c from SrhCargoModel c");
    hql.append(" where c.tpCargo = ?");
    params.add(tpCargo);
    hql.append(" and c.entidade.codEntidade = ?");
    params.add(dao.getAuxSession().getCodEntidade());
    hql.append(" order by c.nrCargo");
    List<SrhCargoModel> cargos = dao.search(SrhCargoModel.class, hql.toString(), params.toArray());
    return cargos;
  }

  /**
   * Runs up to eight dependency queries in a row and returns true at the first one that finds a
   * row, so later queries run only while earlier ones find nothing. Each query is limited to the
   * session's entity and the cargo id.
   */
  private boolean isCargoEmUso(int idCargo) {
    ConsultaComParametrosLegado consulta;

    // Pessoas com este cargo
    consulta = new ConsultaComParametrosLegado();
    consulta.concatenar(montaHqlParaConsultaDeDependencia(idCargo, "SrhPessoaPublicaCargoModel"));

    // searchFirstResult serves as an existence test here; only null versus non-null matters.
    SrhPessoaPublicaCargoModel sv =
        dao.searchFirstResult(SrhPessoaPublicaCargoModel.class, consulta);

    if (sv != null)
      return true;

    consulta = new ConsultaComParametrosLegado();
    consulta.concatenar(montaHqlParaConsultaDeDependencia(idCargo, "SrhVinculoAtoCargoModel"));

    SrhVinculoAtoCargoModel vac =
        dao.searchFirstResult(SrhVinculoAtoCargoModel.class, consulta);

    if (vac != null)
      return true;

    // Verifica se existe verba com este cargo
    consulta = new ConsultaComParametrosLegado();
    consulta.concatenar(montaHqlParaConsultaDeDependencia(idCargo, "SrhCargoVerbaModel"));

    SrhCargoVerbaModel cv =
        dao.searchFirstResult(SrhCargoVerbaModel.class, consulta);

    if (cv != null)
      return true;

    // Servidores com este cargo
    consulta = new ConsultaComParametrosLegado();
    consulta.concatenar(consultaDeDependenciaServidor(idCargo));

    SrhServidorModel servidor =
        dao.searchFirstResult(SrhServidorModel.class, consulta);

    if (servidor != null)
      return true;


    consulta = new ConsultaComParametrosLegado();
    consulta.concatenar(montaHqlParaConsultaDeDependencia(idCargo, "SrhCargoPlantaoModel"));

    SrhCargoPlantaoModel plantao =
        dao.searchFirstResult(SrhCargoPlantaoModel.class, consulta);

    if (plantao != null)
      return true;

    consulta = new ConsultaComParametrosLegado();
    consulta.concatenar(montaHqlParaConsultaDeDependencia(idCargo, "SrhValorPlantaoModel"));

    SrhValorPlantaoModel valorPlantao =
        dao.searchFirstResult(SrhValorPlantaoModel.class, consulta);

    if (valorPlantao != null)
      return true;

    consulta = new ConsultaComParametrosLegado();
    consulta.concatenar(montaHqlParaConsultaDeDependencia(idCargo, "SrhVerbaCargoNatDespesaModel"));
    SrhVerbaCargoNatDespesaModel verbaCargoNatDespesa =
        dao.searchFirstResult(SrhVerbaCargoNatDespesaModel.class, consulta);
    if (verbaCargoNatDespesa != null) {
      return true;
    }

    consulta = new ConsultaComParametrosLegado();
    consulta
        .concatenar(montaHqlParaConsultaDeDependencia(idCargo, "SrhVerbaCargoContaContabilModel"));

    SrhVerbaCargoContaContabilModel verbaCargoContaContabil =
        dao.searchFirstResult(SrhVerbaCargoContaContabilModel.class, consulta);

    if (verbaCargoContaContabil != null) {
      return true;
    }

    return false;
  }

  /**
   * Servers are reached through their cargos collection, which is why this check cannot use the
   * generic dependency query.
   */
  private ConsultaComParametrosLegado consultaDeDependenciaServidor(int idCargo) {
    ConsultaComParametrosLegado consulta;
    consulta = new ConsultaComParametrosLegado();
    consulta.concatenar(" SELECT servidor FROM SrhServidorModel servidor");
    consulta.concatenar(" JOIN servidor.cargos cargos ");
    consulta.concatenar(" JOIN cargos.cargo cargo ");
    consulta.concatenar(" WHERE cargo.entidade.codEntidade = ? ");
    consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
    consulta.concatenar(" AND cargo.idSrhCargo = ? ");
    consulta.adicionarParametro(idCargo);
    return consulta;
  }

  /**
   * The entity name is inserted directly into the FROM clause. Each name passed must be a mapped
   * entity with a cargo association.
   */
  private ConsultaComParametrosLegado montaHqlParaConsultaDeDependencia(int idCargo, String tabela) {
    ConsultaComParametrosLegado consulta;
    consulta = new ConsultaComParametrosLegado();
    consulta.concatenar(" SELECT ");
    consulta.concatenar("   tabela ");
    consulta.concatenar(" FROM ");
    consulta.concatenar(tabela + " tabela ");
    consulta.concatenar("     JOIN tabela.cargo cargo ");
    consulta.concatenar("     JOIN cargo.entidade entidade ");
    consulta.concatenar(" WHERE ");
    consulta.concatenar("     entidade.codEntidade = ? ");
    consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
    consulta.concatenar(" AND cargo.idSrhCargo = ? ");
    consulta.adicionarParametro(idCargo);
    return consulta;
  }

  private List<SrhCargoModel> selecionarCargosDisponiveis(List<SrhCargoModel> cargos,
      List<CargoOcupadoModelView> cargosOcupados) {
    List<SrhCargoModel> cargosDisponiveis = new ArrayList<>();
    for (SrhCargoModel cargo : cargos) {
      // Null entries in the input list are skipped.
      if (cargo == null)
        continue;

      // busca dos dados do cargo ocupado
      CargoOcupadoModelView cargoOcupado = getCargoOcupado(cargo.getIdSrhCargo(), cargosOcupados);

      // se o cargo estiver extinto ou a quantidade de vagas ocupadas for maior ou igual ao total
      // de vagas não mostra esse cargo como disponível
      if (cargo.isExtinto()
          || (cargoOcupado != null
          && cargoOcupado.getQtdeVagasOcupadas() >= cargo.getNrVagas().intValue())) {
      } else {
        cargosDisponiveis.add(cargo);
      }
    }
    return cargosDisponiveis;
  }

  private void validarNivelParaCargo(String nrNivelSalarial, int idCargo) {

    SrhCargoModel cargo = dao.find(SrhCargoModel.class, idCargo);

    SrhNivelSalarialModel nivelInicial = cargo.getNivelSalarialInicial();
    SrhNivelSalarialModel nivelFinal = cargo.getNivelSalarialFinal();

    // Both sides are trimmed and compared lexicographically, with both ends inclusive. "B" passes
    // between "A" and "C", and " A " equals the bound "A".
    if (nrNivelSalarial.trim().compareTo(nivelInicial.getNrNivelSalarial().trim()) >= 0
        && nrNivelSalarial.trim().compareTo(nivelFinal.getNrNivelSalarial().trim()) <= 0) {
      return;
    }

    throw new ExceptionBusiness("O nível " + nrNivelSalarial
        + " é inválido para o cargo informado");

  }

  /**
   * Returns the salary level by id, with its table loaded in the same query through JOIN FETCH, so
   * getTabela needs no further load.
   */
  public SrhNivelSalarialModel buscarTabelaPoridNivel(final Integer idNivelSalarial) {
    ConsultaComParametros consulta = new ConsultaComParametros(SrhNivelSalarialModel.class);

    consulta.concatenar(" SELECT nivelSalarial ");
    consulta.concatenar(" FROM SrhNivelSalarialModel nivelSalarial ");
    consulta.concatenar(" JOIN FETCH nivelSalarial.tabela tabela ");

    consulta.concatenar(" WHERE nivelSalarial.idNivelSalarial = :idNivelSalarial ");
    consulta.adicionarParametro("idNivelSalarial", idNivelSalarial);

    return (SrhNivelSalarialModel) dao.buscarResultadoUnico(consulta);
  }

  /**
   * Retorna a quantidade de vagas do cargo já ocupadas, somando as pessoas públicas no cargo e as
   * ocupadas por função de confiança.
   * 
   * @param idCargo
   * @return
   */
  public Integer quantidadeVagasDoCargoJaOcupada(final Integer idCargo) {
    // Passing null means no person is left out of the trust-position count.
    return quantidadeVagasDoCargoJaOcupada(idCargo, null);
  }

  /**
   * Retorna a quantidade de vagas do cargo já ocupadas, somando as pessoas públicas no cargo e as
   * ocupadas por função de confiança.
   * 
   * O parâmetro idPessoaPublica é o ID da pessoa publica que está sendo editada, o qual deve ser
   * desconsiderado da contagem por função de confiança ao entrar no modo de edição
   * 
   * @param idCargo
   * @param idPessoaPublica
   * @return
   */
  public Integer quantidadeVagasDoCargoJaOcupada(final Integer idCargo, final Integer idPessoaPublica) {
    // The total is holders whose latest cargo history points to this cargo plus current
    // trust-position occupants, for any cargo type.
    final Integer totalVagasOcupadas = quantidadeOcupadasPorPessoaPublica(idCargo);
    final Integer totalVagasOcupadasPorFuncaoConfianca = quantidadeOcupadasPorFuncaoConfianca(idCargo, idPessoaPublica);

    return TreatNull.getInteger(totalVagasOcupadas)
        + TreatNull.getInteger(totalVagasOcupadasPorFuncaoConfianca);
  }

  /**
   * Conta as vagas ocupadas por função de confiança, desconsiderando a pessoa em edição
   */
  private Integer quantidadeOcupadasPorFuncaoConfianca(final Integer idSrhCargo, final Integer idPessoaPublica) {
    // The rules match montarConsultaParaContarVagasCargoConfianca: each person's highest-id CBO
    // row counts if it points to this cargo and is open or ends on or after the reference day.
    SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();
    ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaCboModel.class);

    consulta.concatenar(" SELECT COUNT(*) ");
    consulta.concatenar(" FROM SrhPessoaPublicaCboModel ppCbo ");
    consulta.concatenar(" INNER JOIN ppCbo.pessoaPublica pp ");
    consulta.concatenar(" INNER JOIN ppCbo.cargo cargo ");
    consulta.concatenar(" INNER JOIN pp.entidade entidade ");

    consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
    consulta.concatenar("   AND cargo.idSrhCargo = :idSrhCargo ");

    // The exclusion clause and its parameter are added together, so with a null id neither
    // appears.
    if (idPessoaPublica != null) {
      consulta.concatenar("   AND pp.idPessoaPublica != :idPessoaPublica ");
      consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
    }

    consulta.concatenar("   AND ppCbo.idPessoaPublicaCbo = ( ");
    consulta.concatenar("       SELECT MAX(ppCbo2.idPessoaPublicaCbo) ");
    consulta.concatenar("       FROM SrhPessoaPublicaCboModel ppCbo2 ");
    consulta.concatenar("       WHERE ppCbo2.pessoaPublica = pp ");
    consulta.concatenar("   ) ");

    consulta.concatenar("   AND ( ");
    consulta.concatenar("         ppCbo.dataFim IS NULL ");
    consulta.concatenar("         OR ppCbo.dataFim >= :dataReferencia ");
    consulta.concatenar("       ) ");

    consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
    consulta.adicionarParametro("idSrhCargo", idSrhCargo);
    // Here too the reference is the last day at midnight, so a dataFim on that day is still counted
    // because of ">=".
    consulta.adicionarParametro("dataReferencia",
        TreatDate.ajustaHoraParaZeroHoras(competenciaAtual.getUltimoDia()));

    // COUNT returns a single number, which is converted with intValue.
    Number quantidade = (Number) dao.buscarResultadoUnico(consulta);
    return quantidade.intValue();
  }

  /**
   * This is the standalone form of the holder count used inside the vacancy filters. A person
   * counts only if the matching row is their latest-written row among those with their latest
   * dtAlteracaoCargo.
   */
  private Integer quantidadeOcupadasPorPessoaPublica(final Integer idCargo) {
    ConsultaComParametros consulta = new ConsultaComParametros(Number.class);

    consulta.concatenar(" SELECT COUNT(*) FROM SrhPessoaPublicaCargoModel ppc");
    consulta.concatenar(" INNER JOIN ppc.pessoaPublica pp ");
    consulta.concatenar(" INNER JOIN ppc.cargo c ");
    consulta.concatenar(" WHERE pp.entidade.codEntidade = :codEntidade");
    consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
    consulta
        .concatenar(" AND NOT EXISTS (SELECT 1 FROM SrhRescisaoModel rescisao WHERE rescisao.pessoaPublica.idPessoaPublica = pp.idPessoaPublica ");
    consulta
        .concatenar("     AND rescisao.reintegracaoMatricula.idReintegracaoMatricula IS NULL)");
    consulta.concatenar(" AND c.idSrhCargo = :idSrhCargo");
    consulta.adicionarParametro("idSrhCargo", idCargo);
    consulta.concatenar(" AND ppc.dataAtualizacao = (");
    consulta.concatenar("\t    SELECT MAX(ppc2.dataAtualizacao) FROM SrhPessoaPublicaCargoModel ppc2");
    consulta.concatenar(" \t\tINNER JOIN ppc2.pessoaPublica pp2 ");
    consulta.concatenar("\t    WHERE pp2.idPessoaPublica = pp.idPessoaPublica");
    consulta.concatenar("   AND ppc2.dtAlteracaoCargo = (");
    consulta.concatenar("       SELECT MAX(PC.dtAlteracaoCargo) ");
    consulta.concatenar("       FROM SrhPessoaPublicaCargoModel PC");
    consulta.concatenar(" \t\t INNER JOIN PC.pessoaPublica pp1 ");
    consulta.concatenar("       WHERE pp1.idPessoaPublica = pp.idPessoaPublica");
    // Closes both nested subqueries at once.
    consulta.concatenar(" ))");

    Number quantidade = (Number) dao.buscarResultadoUnico(consulta);
    return quantidade.intValue();
  }

  /**
   * Método que retorna uma lista de todas as formações cadastradas no sistema
   * 
   */
  public List<FormacaoModel> getListFormacaoModel() {

    // Returns every training record with no entity filter and no order.
    StringBuilder sql = new StringBuilder();
    sql.append("SELECT fo FROM FormacaoModel fo");
    return dao.search(FormacaoModel.class, sql.toString());
  }

  /**
   * Método verifica se um cargo possui vaga disponível, considerando as vagas de suplente.
   * 
   * @param idSrhCargo
   *          - Id Do cargo do qual deseja validar
   * @return
   */
  public boolean validarCargoComVagaDisponivel(Integer idSrhCargo) {
    // For example, with nrVagas 10, suplente 2 and 11 occupied, 1 is left and the result is true.
    // At 12 occupied, 0 is left and the result is false.
    SrhCargoModel cargo = getSrhCargoPorId(idSrhCargo);
    Integer quantidadeCargoJaOcupado = quantidadeVagasDoCargoJaOcupada(idSrhCargo);
    Integer totalVagas = cargo.getNrVagas() + TreatNull.getInteger(cargo.getNrVagasSuplente());
    Integer quantidadeVagasDisponiveis = totalVagas - quantidadeCargoJaOcupado;

    return quantidadeVagasDisponiveis > 0;
  }

  /**
   * Método obtem um cargo com vaga disponivel quando a descrição do mesmo é única.
   * 
   * @param descricaoCargo
   * @param dataReferencia
   * @return
   */
  public Map<String, Object> obterCargoComVagaQuandoDescricaoForUnica(String descricaoCargo,
      String dataReferencia) {

    // The TreeMap keeps the keys sorted. The map holds either "invalid" and "msgErro", or
    // "idSrhCargo", "nmCargo" and "nrCargo".
    Map<String, Object> jsonObject = new TreeMap<>();
    List<SrhCargoModel> listCargo = obterCargoPorDescricao(descricaoCargo);

    if (listCargo != null && !listCargo.isEmpty()) {

      // An ambiguous description is rejected rather than resolved by picking one of the cargos.
      if (listCargo.size() > 1) {
        jsonObject.put("invalid", true);
        jsonObject.put("msgErro", "Mais de um cargo encontrado para a descrição informada.");

        return jsonObject;
      }

      SrhCargoModel cargo = listCargo.get(0);
      // The vacancy check runs only when the reference date's competência is not earlier than the
      // current one. Short-circuiting skips the vacancy queries otherwise.
      if (isDeveValidarVagaDisponivel(dataReferencia)
          && !validarCargoComVagaDisponivel(cargo.getIdSrhCargo())) {
        jsonObject.put("invalid", true);
        jsonObject.put("msgErro", "Cargo encontrado, mas não possui vaga disponível.");

        return jsonObject;
      }

      jsonObject.put("idSrhCargo", cargo.getIdSrhCargo());
      jsonObject.put("nmCargo", cargo.getNmCargo());
      jsonObject.put("nrCargo", cargo.getNrCargo());

      return jsonObject;
    }

    jsonObject.put("invalid", true);
    jsonObject.put("msgErro", "Nenhum cargo encontrado para a descrição informada.");

    return jsonObject;
  }

  private boolean isDeveValidarVagaDisponivel(String dataFim) {
    // An empty reference date is replaced by a fixed fallback date string before it is parsed by
    // TreatDate.getDate.
    if (TreatNull.getString(dataFim).isEmpty()) {
      dataFim = "31/12/9999";
    }

    SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();
    SrhCompetenciaModel competenciaInformada = new SrhCompetenciaModel(TreatDate.getDate(dataFim));

    // Each competência is turned into a single int by getCompetenciaComoUnicoInt and the two are
    // compared. Vacancies are checked when the given competência is the same as or later than the
    // current one.
    return competenciaInformada.getCompetenciaComoUnicoInt() >=
        competenciaAtual.getCompetenciaComoUnicoInt();
  }

  private List<SrhCargoModel> obterCargoPorDescricao(String descricaoCargo) {
    ConsultaComParametros consulta = new ConsultaComParametros(SrhCargoModel.class);
    consulta.concatenar(" SELECT cargo FROM SrhCargoModel cargo");
    consulta.concatenar(" WHERE cargo.entidade.codEntidade = :codEntidade");
    // This is an exact match, not LIKE. The column is uppercased and the input is trimmed and
    // uppercased, so " médico " matches a stored "Médico". Extinct cargos are also returned.
    consulta.concatenar(" AND UPPER(cargo.nmCargo) = :nmCargo ");

    consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
    consulta.adicionarParametro("nmCargo", TreatNull.getString(descricaoCargo).trim().toUpperCase());

    return dao.buscar(consulta);
  }
}
