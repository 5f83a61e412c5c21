package es.solbetra.business.pessoa.pessoapublica;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatValueForSearchLike;
import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.solbetra.business.calculo.util.MontaAndOrLimiteQuinhentos;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.controlador.cadastro.pessoapublica.ObservacaoCadastroPessoaPublicaModelView;
import es.solbetra.controlador.tabelas.grupopessoaspublicas.bo.GrupoPessoaPublicaBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhGrupoPessoaPublicaModel;
import es.solbetra.model.SrhVerbaNaoCalcularModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCargoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalExercicioModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalTrabalhoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.model.pessoa.publica.estagiario.SrhEstagiarioModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorAtsModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorNivelSalarialModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.displaytag.util.DisplayTagPagination;

public class SrhPessoaPublicaBO {

    private DaoBase dao;
    private Integer resultSize;

    /**
     * Deletes, one by one, every do-not-calculate pay item of the person whose item belongs to the
     * current entity.
     */
    private void excluirVerbasNaoCalcular(Integer idPessoaPublica) {
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

        consulta.concatenar(" SELECT ");
        consulta.concatenar("   verbaNaoCalcular");
        consulta.concatenar(" FROM ");
        consulta.concatenar("   SrhVerbaNaoCalcularModel verbaNaoCalcular");
        consulta.concatenar("     JOIN verbaNaoCalcular.verba.entidade entidade");
        consulta.concatenar("     JOIN verbaNaoCalcular.pessoaPublica pessoaPublica");
        consulta.concatenar(" WHERE");
        consulta.concatenar("   entidade.codEntidade = ?");
        // The entity comes from the DAO's session, so only items of the logged-in entity are
        // removed.
        consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
        consulta.concatenar(" AND pessoaPublica.idPessoaPublica = ?");
        consulta.adicionarParametro(idPessoaPublica);

        List<SrhVerbaNaoCalcularModel> lista = dao.search(SrhVerbaNaoCalcularModel.class, consulta);
        for (SrhVerbaNaoCalcularModel verba : lista) {
            dao.delete(verba);
        }
    }

    /**
     * Metodo que exclui os locais de trabalho secundarios
     */

    private void excluirLocalTrabalhoSecundario(Integer idPessoaPublica) {
        // Every work place linked to the person is deleted, not just one, because the listing
        // filters by person only.
        List<SrhPessoaPublicaLocalTrabalhoModel> locaisTrabalho = listar(idPessoaPublica);
        for (SrhPessoaPublicaLocalTrabalhoModel splt : locaisTrabalho) {
            dao.delete(splt);
        }
    }

    /**
     * Metodo que lista os locais de trabalho secundario
     */
    private List<SrhPessoaPublicaLocalTrabalhoModel> listar(Integer idPessoaPublica) {

        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
        consulta.concatenar(" SELECT localTrabalho ");
        consulta.concatenar(" FROM SrhPessoaPublicaLocalTrabalhoModel localTrabalho ");
        consulta.concatenar(" JOIN localTrabalho.pessoaPublica pessoaPublica ");
        consulta.concatenar(" WHERE pessoaPublica.idPessoaPublica = ? ");
        consulta.adicionarParametro(idPessoaPublica);

        return dao.search(SrhPessoaPublicaLocalTrabalhoModel.class, consulta);
    }


    /**
     * Deletes each length-of-service allowance of the given server through the DAO, one row at a
     * time.
     */
    private void excluirAdicionalTempoServico(Integer idServidor) {
        StringBuilder hql = new StringBuilder();
        hql.append(" SELECT ats FROM SrhServidorAtsModel ats ");
        hql.append(" WHERE ats.servidor.idPessoaPublica = ?");

        List<SrhServidorAtsModel> adicionais = dao.search(SrhServidorAtsModel.class, hql.toString(), new Object[]{idServidor});
        for (SrhServidorAtsModel ats : adicionais) {
            dao.delete(ats);
        }
    }

    /**
     * Deletes each exercise location linked to the person, one row at a time.
     */
    private void excluirPessoaPublicaLocalExercicio(Integer idPessoaPublica) {
        StringBuilder hql = new StringBuilder();
        hql.append(" SELECT local FROM SrhPessoaPublicaLocalExercicioModel local ");
        hql.append(" WHERE local.pessoaPublica.idPessoaPublica = ?");

        List<SrhPessoaPublicaLocalExercicioModel> locais =
                dao.search(SrhPessoaPublicaLocalExercicioModel.class, hql.toString(), new Object[]{idPessoaPublica});
        for (SrhPessoaPublicaLocalExercicioModel sc : locais) {
            dao.delete(sc);
        }
    }


    /**
     * Retorna todos os adicionais de tempo de serviço de uma Entidade de acordo com a lista de servidores
     *
     * @param listPessoaPublica
     * @return List<SrhServidorAtsModel>
     */
    public List<SrhServidorAtsModel> getAllAdicionaisTempoServico(List<SrhPessoaPublicaModel> listPessoaPublica) {
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

        consulta.concatenar(" SELECT serAts FROM SrhServidorAtsModel serAts ");
        consulta.concatenar(" INNER JOIN fetch serAts.servidor pessoaPublica ");
        consulta.concatenar(" INNER JOIN pessoaPublica.entidade enti ");
        consulta.concatenar(" WHERE enti.codEntidade = ? ");
        consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
        // The appended text filters by the matriculas of the given list; placeholders are bound in
        // order, so this must come after the entity parameter.
        consulta.concatenar(MontaAndOrLimiteQuinhentos.pessoaPublicaPorMatricula(listPessoaPublica));

        return dao.search(SrhServidorAtsModel.class, consulta);
    }

    /**
     * Retorna todos os cargos dos servidores relacionados a uma determinada entidade
     *
     * @param listPessoaPublica
     * @return List<SrhPessoaPublicaCargoModel>
     */
    public List<SrhPessoaPublicaCargoModel> getAllCargosServidores(Date ultimoDiaCompetencia, List<SrhPessoaPublicaModel> listPessoaPublica, TpCalculoType tpCalculo) {
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

        consulta.concatenar(" SELECT servidorCargo FROM SrhPessoaPublicaCargoModel servidorCargo");
        consulta.concatenar(" JOIN FETCH servidorCargo.cargo cargo");
        consulta.concatenar(" JOIN FETCH cargo.nivelSalarialInicial ");
        consulta.concatenar(" JOIN FETCH cargo.nivelSalarialFinal ");
        consulta.concatenar(" JOIN FETCH servidorCargo.pessoaPublica pessoaPublica");
        consulta.concatenar(" JOIN pessoaPublica.entidade entidade");
        consulta.concatenar(" WHERE");
        consulta.concatenar("   entidade.codEntidade = ? ");
        consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
        // Only for the monthly calculation, people with a termination dated up to the end of the
        // competence are left out, unless that termination is tied to a reinstatement.
        if (TpCalculoType.MENSAL.equals(tpCalculo)) {
            consulta.concatenar(" and not exists(select 1 from SrhRescisaoModel r");
            consulta.concatenar("                join r.pessoaPublica pp");
            consulta.concatenar("                where pp.idPessoaPublica = pessoaPublica.idPessoaPublica");
            consulta.concatenar("                and r.dtRescisao <= ? ");
            consulta.concatenar("                AND r.reintegracaoMatricula.idReintegracaoMatricula IS NULL )");
            // The date is moved to 23:59 so that a termination dated on the last day of the
            // competence, at any time of day, still counts as on or before it.
            consulta.adicionarParametro(TreatDate.ajustaHoraPara23e59(ultimoDiaCompetencia));
        }

        // This filter is appended after the optional termination clause so that the entity and
        // date parameters keep their positions in front of it.
        consulta.concatenar(MontaAndOrLimiteQuinhentos.pessoaPublicaPorMatricula(listPessoaPublica));

        return dao.search(SrhPessoaPublicaCargoModel.class, consulta);
    }

    /**
     * Retorna todos os niveis salariais dos servidores de uma entidade de acordo com a lista de servidores
     *
     * @param listPessoaPublica
     * @return List<SrhServidorNivelSalarialModel>
     */
    public List<SrhServidorNivelSalarialModel> getAllNiveisSalariaisServidoresComValores(Date ultimoDiaCompetencia,
                                                                                         List<SrhPessoaPublicaModel> listPessoaPublica, TpCalculoType tpCalculo) {
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

        // DISTINCT is needed because fetching the collection of values repeats the same salary
        // level row once per value.
        consulta.concatenar(" SELECT DISTINCT sns FROM SrhServidorNivelSalarialModel sns");
        consulta.concatenar(" JOIN fetch sns.pessoaPublica pessoaPublica ");
        consulta.concatenar(" INNER JOIN fetch sns.nivelSalarial ns");
        // The inner fetch drops salary levels that have no values at all.
        consulta.concatenar(" INNER JOIN fetch ns.valores");
        consulta.concatenar(" WHERE ");
        consulta.concatenar("   pessoaPublica.entidade.codEntidade = ? ");
        consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
        if (TpCalculoType.MENSAL.equals(tpCalculo)) {
            consulta.concatenar(" and not exists(select 1 from SrhRescisaoModel r");
            consulta.concatenar("                join r.pessoaPublica pp");
            consulta.concatenar("                where pp.idPessoaPublica = pessoaPublica.idPessoaPublica");
            consulta.concatenar("                and r.dtRescisao <= ? ");
            consulta.concatenar("                AND r.reintegracaoMatricula.idReintegracaoMatricula IS NULL )");
            consulta.adicionarParametro(TreatDate.ajustaHoraPara23e59(ultimoDiaCompetencia));
        }

        consulta.concatenar(MontaAndOrLimiteQuinhentos.pessoaPublicaPorMatricula(listPessoaPublica));

        return dao.search(SrhServidorNivelSalarialModel.class, consulta);
    }

    /**
     * Carrega um aposentado cadastrado, pela matricula, na entidade
     *
     * @param matricula
     */
    public SrhAposentadoModel getAposentadoPorMatricula(int matricula) {
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

        consulta.concatenar(" SELECT apo FROM SrhAposentadoModel apo");
        consulta.concatenar(" INNER JOIN apo.entidade enti");
        consulta.concatenar(" WHERE apo.matricula = ?");
        consulta.adicionarParametro(matricula);
        consulta.concatenar(" AND enti.codEntidade = ?");
        consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

        // A single result is expected per matricula within the current entity.
        return (SrhAposentadoModel) dao.buscaResultadoUnico(SrhAposentadoModel.class, consulta);
    }


    /**
     * Busca pelo termo colocado no filtro da páginasearch
     *
     * @param aposentado
     * @return
     */
    public List<SrhAposentadoModel> getAposentados(SrhAposentadoModel aposentado) {
        // The current competence is loaded first because its last day fills the placeholder of the
        // termination clause added below.
        SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();

        List<Object> params = new ArrayList<Object>();
        StringBuilder sql = new StringBuilder();
        sql.append(" FROM SrhAposentadoModel ss ");
        sql.append(" WHERE ss.entidade.codEntidade = ?");
        params.add(dao.getAuxSession().getCodEntidade());

        // A null physical person or a blank name means no name filter; TreatNull turns a null name
        // into an empty string for this test.
        if (aposentado.getPessoaFisica() != null && !TreatNull.getString(aposentado.getPessoaFisica().getNome()).equals("")) {
            sql.append("  AND UPPER(ss.pessoaFisica.nome) LIKE ? ");
            // The search text is wrapped in % on both sides, so a match anywhere in the name is
            // accepted.
            params.add("%" + TreatValueForSearchLike.treatValue(aposentado.getPessoaFisica().getNome()) + "%");
        }

        if (aposentado.getMatricula() != null) {
            sql.append("  AND ss.matricula = ? ");
            params.add(aposentado.getMatricula());
        }

        // The appended clause takes exactly one placeholder, filled by the last day of the current
        // competence, so this parameter must be added right after the clause and before any other
        // parameter.
        sql.append(addAndNotExistsTerminoAposentadoriaModel());
        params.add(competenciaAtual.getUltimoDia());

        // The count and the page query share the same FROM/WHERE text and the same params array,
        // so every filter appended above applies to both; resultSize is left as a side effect for
        // the caller's pagination.
        resultSize = ((Number) dao.searchFirstResult(Number.class, "SELECT COUNT(ss.idPessoaPublica)" + sql.toString(), params.toArray())).intValue();
        List<SrhAposentadoModel> pensionistas = dao.search(SrhAposentadoModel.class, "SELECT ss " + sql.toString() +
                " ORDER BY ss.pessoaFisica.nome ", params.toArray());

        return pensionistas;
    }


    public List<SrhAposentadoModel> getAposentados(SrhAposentadoModel aposentado, DisplayTagPagination pagination) {
        // Page numbers start at 1, so page 3 with page size 20 gives firstResult 40 and maxResult
        // 20.
        int firstResult = (pagination.getPageNumber() - 1) * pagination.getPageSize();
        int maxResult = pagination.getPageSize();

        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
        consulta.concatenar(" FROM SrhAposentadoModel apo");
        consulta.concatenar(" INNER JOIN apo.pessoaFisica pf");
        consulta.concatenar(" INNER JOIN apo.entidade enti");
        consulta.concatenar(" WHERE enti.codEntidade = ?");
        consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

        if (isMatriculaPessoaPublicaInformado(aposentado)) {
            consulta.concatenar(" AND apo.matricula = ?");
            consulta.adicionarParametro(aposentado.getMatricula());
        }

        if (isNomePessoaPublicaInformado(aposentado)) {
            consulta.concatenar(" AND upper(pf.nome) like ?");
            consulta.adicionarParametroLikeFull(aposentado.getPessoaFisica().getNome());
        }

        ConsultaComParametrosLegado consultaCount = new ConsultaComParametrosLegado();
        consultaCount.concatenar(" SELECT COUNT(apo.idPessoaPublica) ");
        // Nesting the shared body carries its parameters along, so the count and the select see
        // the same filters in the same order.
        consultaCount.concatenar(consulta);

        ConsultaComParametrosLegado consultaSelect = new ConsultaComParametrosLegado();
        consultaSelect.concatenar(" SELECT apo ");
        consultaSelect.concatenar(consulta);

        // When exporting, the whole filtered list is returned without the count, and resultSize
        // keeps whatever value it had from an earlier call.
        if (!pagination.isExporting()) {
            Long size = ((Number) dao.searchFirstResult(Number.class, consultaCount)).longValue();
            this.resultSize = size.intValue();

            return dao.paginatedSearch(SrhAposentadoModel.class, consultaSelect, firstResult, maxResult);
        }

        return dao.search(SrhAposentadoModel.class, consultaSelect);
    }


    /**
     * Retorna uma lista de <b>SrhServidorModel</b> pelo código da pessoa fisica, do tipo <b>EFETIVO</b> e sem rescisão
     * até a data atual.
     *
     * @param codPessoa
     * @return
     */
    public List<SrhServidorModel> getEfetivosAtivosPorCodPessoa(int codPessoa) {
        List<Object> params = new ArrayList<Object>();

        StringBuilder hql = new StringBuilder();
        hql.append(" select s from SrhServidorModel s");
        hql.append(" inner join s.pessoaFisica pf");
        hql.append(" inner join s.entidade enti");
        hql.append(" where pf.codPessoa = ?");
        params.add(codPessoa);
        // Only servers whose public person type is EFETIVO are returned.
        hql.append(" and s.tipoPessoaPublica = ?");
        params.add(TipoPessoaPublicaType.EFETIVO);
        hql.append(" and not exists(select 1 from SrhRescisaoModel r");
        hql.append("                join r.pessoaPublica pp");
        hql.append("                where pp.idPessoaPublica = s.idPessoaPublica");
        hql.append("                and r.dtRescisao <= ? ");
        hql.append("                AND r.reintegracaoMatricula.idReintegracaoMatricula IS NULL )");
        // The cutoff is the current moment, so a termination dated later today or in the future
        // does not exclude the server.
        params.add(Calendar.getInstance().getTime());
        hql.append(" and enti.codEntidade = ?");
        params.add(dao.getAuxSession().getCodEntidade());

        List<SrhServidorModel> listSrhServidorModel = dao.search(SrhServidorModel.class, hql.toString(), params.toArray());

        return listSrhServidorModel;

    }


    /**
     * Retorna um estagiário cadastrado em uma entidade, pelo seu ID
     *
     * @param idPessoaPublica
     * @return SrhEstagiarioModel
     */
    public SrhEstagiarioModel getEstagiarioPorIdPessoaPublica(Integer idPessoaPublica) {

        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

        consulta.concatenar(" select ");
        consulta.concatenar("   ct ");
        consulta.concatenar(" from ");
        consulta.concatenar("   SrhEstagiarioModel ct ");
        consulta.concatenar("     inner join ct.entidade ent ");
        consulta.concatenar(" where ");
        consulta.concatenar("   ct.idPessoaPublica = ? ");
        consulta.adicionarParametro(idPessoaPublica);
        consulta.concatenar(" and ent.codEntidade = ? ");
        consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

        // Only the first match is taken, and the lookup is limited to the current entity.
        return (SrhEstagiarioModel) dao.searchFirstResult(SrhEstagiarioModel.class, consulta);
    }

    /**
     * Busca pelo termo colocado no filtro da páginasearch
     *
     * @param srhEstagiarioModel
     * @return
     */
    public List<SrhEstagiarioModel> getEstagiarios(SrhEstagiarioModel srhEstagiarioModel) {
        ConsultaComParametrosLegado corpo = new ConsultaComParametrosLegado();

        corpo.concatenar(" from ");
        corpo.concatenar("   SrhEstagiarioModel ss ");
        corpo.concatenar(" where ");
        corpo.concatenar("   ss.entidade.codEntidade = ?");
        corpo.adicionarParametro(dao.getAuxSession().getCodEntidade());
        // Any termination not tied to a reinstatement excludes the intern, whatever its date,
        // unlike the other queries, which compare against a cutoff date.
        corpo.concatenar(" AND NOT EXISTS (SELECT 1 FROM SrhRescisaoModel r ");
        corpo.concatenar("   WHERE r.pessoaPublica.idPessoaPublica = ss.idPessoaPublica ");
        corpo.concatenar("   AND r.reintegracaoMatricula.idReintegracaoMatricula IS NULL )");

        if (srhEstagiarioModel.getPessoaFisica() != null &&
                !TreatNull.getString(srhEstagiarioModel.getPessoaFisica().getNome()).equals("")) {
            corpo.concatenar("  and upper(ss.pessoaFisica.nome) like ?");
            // The name goes through the like treatment before being wrapped for a full like match.
            corpo.adicionarParametroLikeFull(TreatValueForSearchLike.treatValue(srhEstagiarioModel.getPessoaFisica().getNome()));
        }

        if (srhEstagiarioModel.getMatricula() != null) {
            corpo.concatenar("  and ss.matricula = ? ");
            corpo.adicionarParametro(srhEstagiarioModel.getMatricula());
        }

        ConsultaComParametrosLegado count = new ConsultaComParametrosLegado();
        count.concatenar(" select ");
        count.concatenar("   count(ss.idPessoaPublica)");
        count.concatenar(corpo);

        // resultSize holds the total match count, not the size of the returned list, which here is
        // unpaginated.
        resultSize = ((Number) dao.searchFirstResult(Number.class, count)).intValue();

        ConsultaComParametrosLegado select = new ConsultaComParametrosLegado();
        select.concatenar(" select ");
        select.concatenar("   ss ");
        select.concatenar(corpo);
        select.concatenar(" order by ss.pessoaFisica.nome ");

        return dao.search(SrhEstagiarioModel.class, select);
    }


    /**
     * Delegates to the group BO, using the same DAO.
     */
    public List<SrhGrupoPessoaPublicaModel> getListGrupoPessoaPublica(TipoPessoaPublicaType tpPessoaPublicaEsp) {
        return new GrupoPessoaPublicaBO(dao).getListSrhGrupoPessoaPublicaModel(tpPessoaPublicaEsp);
    }


    public List<SrhPessoaPublicaModel> getListSrhPessoaPublica(SrhPessoaPublicaModel srhPessoaPublicaModel, DisplayTagPagination pagination) {

        // Page numbers start at 1: page 2 with size 10 gives firstResult 10.
        Integer firstResult = (pagination.getPageNumber() - 1) * pagination.getPageSize();
        Integer maxResult = pagination.getPageSize();

        ConsultaComParametrosLegado corpo = new ConsultaComParametrosLegado();

        corpo.concatenar(" FROM ");
        corpo.concatenar("   SrhPessoaPublicaModel pp");
        corpo.concatenar(" WHERE ");
        corpo.concatenar("   pp.entidade.codEntidade = ?");
        corpo.adicionarParametro(dao.getAuxSession().getCodEntidade());

        // The name filter is skipped only for an exact empty string; the public person must have a
        // physical person, otherwise a NullPointerException is thrown.
        if (!"".equals(srhPessoaPublicaModel.getPessoaFisica().getNome())) {
            corpo.concatenar(" AND UPPER(pp.pessoaFisica.nome) LIKE ?");
            // The name is upper-cased to match the UPPER applied to the stored name.
            corpo.adicionarParametroLikeFull(srhPessoaPublicaModel.getPessoaFisica().getNome().toUpperCase());
        }

        ConsultaComParametrosLegado count = new ConsultaComParametrosLegado();
        count.concatenar(" SELECT ");
        count.concatenar("   COUNT(pp.idPessoaPublica) ");
        count.concatenar(corpo);

        this.resultSize = ((Number) dao.searchFirstResult(Number.class, count)).intValue();

        ConsultaComParametrosLegado select = new ConsultaComParametrosLegado();
        select.concatenar(" SELECT ");
        select.concatenar("   pp ");
        select.concatenar(corpo);

        return dao.paginatedSearch(SrhPessoaPublicaModel.class, select, firstResult, maxResult);
    }

    /**
     * Realiza diversas análises na pessoa pública cadastrada para retornar as inconsistências encontradas
     *
     * @param idPessoaPublica
     * @return
     */
    public List<ObservacaoCadastroPessoaPublicaModelView> getObservacaoDoCadastro(Integer idPessoaPublica) {
        // The analysis runs in a separate class that shares this DAO.
        return new AnalisarObservacaoCadastroPessoaPublica(dao).processar(idPessoaPublica);
    }

    /**
     * Carrega um pensionista cadastrado, pela matricula, na entidade
     *
     * @param matricula
     */
    public SrhPensionistaModel getPensionistaPorMatricula(int matricula) {
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

        consulta.concatenar(" select pen from SrhPensionistaModel pen");
        consulta.concatenar(" inner join pen.entidade enti");
        consulta.concatenar(" where pen.matricula = ?");
        consulta.adicionarParametro(matricula);
        consulta.concatenar(" and enti.codEntidade = ?");
        consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

        // A single result is expected per matricula within the current entity.
        return (SrhPensionistaModel) dao.buscaResultadoUnico(SrhPensionistaModel.class, consulta);
    }
}
