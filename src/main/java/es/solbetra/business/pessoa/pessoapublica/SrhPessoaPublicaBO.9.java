package es.solbetra.business.pessoa.pessoapublica;

import es.base.TpActionType;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.sort.Ordenador;
import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.solbetra.business.cargo.CargoBO;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.nivelsalarial.NivelSalarialBO;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.controlador.cadastro.pessoapublica.MatriculaPessoaPublicaControlador;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhJornadaTrabPessoaPublicaModel;
import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCargoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalExercicioModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorAtsModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorNivelSalarialModel;
import es.solbetra.types.TpAvancoNivelSalarialType;
import es.solbetra.types.TpConfiguracaoNumeroMatriculaAutoIncrementoType;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import org.json.simple.JSONObject;

public class SrhPessoaPublicaBO {

    private DaoBase dao;

    /**
     * Each jornada is deleted individually before the list is emptied. A null person or null list
     * does nothing.
     */
    private void excluirJornadaDeTrabalho(SrhPessoaPublicaModel servidor) {
        if (servidor == null || servidor.getJornadasTrabalho() == null)
            return;
        for (SrhJornadaTrabPessoaPublicaModel jornada : servidor.getJornadasTrabalho()) {
            dao.delete(jornada);
        }
        servidor.getJornadasTrabalho().clear();
    }

    private void executeAdicionalTempoServicoServidor(SrhServidorModel servidor) {
        if (servidor.getServidorAtsCollection() == null) return;

        for (SrhServidorAtsModel atsServidor : servidor.getServidorAtsCollection()) {
            if (TpActionType.IGNORE.equals(atsServidor.getTpAction()))
                continue;
            // Rows with no ATS selected are skipped entirely, including rows marked for deletion.
            if (atsServidor.getAdicionalTempoServico().getIdAdicionalTempoServico() == null)
                continue;
            if (TpActionType.DELETE.equals(atsServidor.getTpAction())) {
                // The row is reloaded by id so the delete acts on a managed instance.
                SrhServidorAtsModel deletarAtsServidor = dao.find(SrhServidorAtsModel.class, atsServidor.getIdServidorAts());
                dao.delete(deletarAtsServidor);
                continue;
            }
            if (atsServidor.getIdServidorAts() == null) {
                atsServidor.setServidor(servidor);
                atsServidor.setDtAlteracao(new Date());
                dao.insert(atsServidor);
            } else {
                atsServidor.setServidor(servidor);
                atsServidor.setDtAlteracao(new Date());
                dao.update(atsServidor);
            }
        }

        // The collection is emptied after processing so these rows are not persisted a second
        // time.
        servidor.getServidorAtsCollection().clear();
    }

    private void executeJornadasTrabalho(SrhPessoaPublicaModel servidor) {
        if (servidor.getJornadasTrabalho() == null) return;
        for (SrhJornadaTrabPessoaPublicaModel jornada : servidor.getJornadasTrabalho()) {
            if (TpActionType.IGNORE.equals(jornada.getTpAction()))
                continue;
            if (jornada.getTpDiaSemana() == null)
                continue;
            // Rows lacking a weekday or a selected jornada are skipped, even when marked for
            // deletion.
            if (jornada.getJornadaTrabalho().getIdJornadaTrabalho() == null)
                continue;
            if (TpActionType.DELETE.equals(jornada.getTpAction())) {
                // A DELETE on a row that was never saved has nothing to remove in the database, so
                // it is just dropped.
                if (jornada.getIdJornadaTrabPp() != null) {
                    SrhJornadaTrabPessoaPublicaModel deletarJornada = dao.find(SrhJornadaTrabPessoaPublicaModel.class, jornada.getIdJornadaTrabPp());
                    dao.delete(deletarJornada);
                }
                continue;
            }
            // Only new rows are inserted. Existing rows that are not deleted are left untouched,
            // with no update.
            if (jornada.getIdJornadaTrabPp() == null) {
                jornada.setPessoaPublica(servidor);
                dao.insert(jornada);
            }
        }
        // Cleared after processing so the same jornadas are not handled again.
        servidor.getJornadasTrabalho().clear();
    }

    /**
     * The lock is on this object, so two calls only wait on each other when they share the same BO
     * instance. A null parameter, or the NAO setting, keeps the matricula the caller passed in.
     * Any other setting replaces it with the next number from the controller.
     */
    public synchronized Integer getMatriculaPessoaPublica(Integer matricula) {
        TpConfiguracaoNumeroMatriculaAutoIncrementoType parametroMatriculaAutomatica = new SrhParameterSystemBO(dao).getParametroNumeroMatriculaAutoIncremento();
        if (parametroMatriculaAutomatica != null && !TpConfiguracaoNumeroMatriculaAutoIncrementoType.NR_MATRICULA_AUTOINCREMENTO_NAO.equals(parametroMatriculaAutomatica)) {
            return new MatriculaPessoaPublicaControlador(dao).getProximoNrMatricula();
        }
        return matricula;
    }

    public Integer getMaxBaseSrh() {
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

        consulta.concatenar(" SELECT ");
        // COALESCE makes an entity with no people return 0 instead of null, so intValue() below
        // always has a value.
        consulta.concatenar("   COALESCE(MAX(pp.matricula), 0)");
        consulta.concatenar(" FROM ");
        consulta.concatenar("   SrhPessoaPublicaModel pp ");
        consulta.concatenar("     JOIN pp.entidade entidade ");
        consulta.concatenar(" WHERE ");
        consulta.concatenar("   entidade.codEntidade = ?");
        consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

        // For the entity with code 49, only matriculas below 9999999 are counted in the maximum.
        if (dao.getAuxSession().getCodEntidade().equals(49)) {
            consulta.concatenar(" AND pp.matricula < 9999999");
        }

        return ((Number) dao.searchFirstResult(Number.class, consulta)).intValue();
    }

    public Integer getMaxBaseGeral() {
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

        consulta.concatenar(" SELECT ");
        // COALESCE returns 0 when the entity has no servidor rows.
        consulta.concatenar("   COALESCE(MAX(ser.matricula), 0)");
        consulta.concatenar(" FROM ");
        consulta.concatenar("   ServidorModel ser ");
        consulta.concatenar("     JOIN ser.entidade entidade ");
        consulta.concatenar(" WHERE ");
        consulta.concatenar("   entidade.codEntidade = ?");
        consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

        // Same rule as getMaxBaseSrh: for entity code 49, only matriculas below 9999999 are
        // counted.
        if (dao.getAuxSession().getCodEntidade().equals(49)) {
            consulta.concatenar(" AND ser.matricula < 9999999");
        }

        return ((Number) dao.searchFirstResult(Number.class, consulta)).intValue();
    }

    private void insertCargo(SrhPessoaPublicaModel servidor) {
        // Only the first cargo in the list is used. The cargo is reloaded by id so the inserted
        // row refers to a managed entity, not the detached one from the form.
        SrhPessoaPublicaCargoModel sn = (SrhPessoaPublicaCargoModel) servidor.getCargos().get(0);
        sn.setCargo(dao.find(SrhCargoModel.class, sn.getCargo().getIdSrhCargo()));
        sn.setDtAlteracaoCargo(gerarDataAlteracaoCargo());
        dao.insert(sn);
    }

    /**
     * The change date is the last day of the current competencia at 00:00. Every cargo change
     * recorded in the same competencia gets the same timestamp.
     */
    private Timestamp gerarDataAlteracaoCargo() {
        SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();
        Date date = competenciaAtual.getUltimoDia();
        return TreatDate.getDataTimestamp(date, "00:00");
    }

    private void insertNivelSalarial(SrhPessoaPublicaModel pessoaPublica) {
        SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();
        SrhServidorNivelSalarialModel sn = pessoaPublica.getServidorNivelSalarialCollection().iterator().next();
        // The level is reloaded by id for the same reason as the cargo in insertCargo. Only the
        // first element of the collection is inserted.
        sn.setNivelSalarial(dao.find(SrhNivelSalarialModel.class, sn.getNivelSalarial().getIdNivelSalarial()));
        // The level change is dated on the last day of the current competencia and is always
        // marked as a manual advance.
        sn.setDtAlteracao(competenciaAtual.getUltimoDia());
        sn.setTipoAvancoManual(TpAvancoNivelSalarialType.MANUAL);
        dao.insert(sn);
    }

    private boolean isHouveAlteracaoCargo(SrhPessoaPublicaModel pessoaPublica) {

        SrhCargoModel cargoInformado = pessoaPublica.getCargos().get(0).getCargo();

        SrhCargoModel cargoVigente = new CargoBO(dao).getCargoVigente(pessoaPublica.getIdPessoaPublica());

        // A person with no cargo in force counts as changed, so the informed cargo gets inserted.
        if (cargoVigente != null) {
            return (!cargoVigente.getIdSrhCargo().equals(cargoInformado.getIdSrhCargo()));
        }

        return Boolean.TRUE;
    }

    /**
     * A null collection counts as a change. If no level is in force yet, this returns false, and
     * the "no level registered" case is then handled by isServidorSemNivelSalarialCadastrado in
     * updateNivelSalarial. Only the first element of the collection is compared.
     */
    private boolean isHouveAlteracaoNivelSalarial(SrhPessoaPublicaModel pessoaPublica) {
        if (pessoaPublica.getServidorNivelSalarialCollection() == null) {
            return true;
        }
        SrhNivelSalarialModel nivelSalarialInformado = pessoaPublica.getServidorNivelSalarialCollection().iterator().next().getNivelSalarial();

        SrhNivelSalarialModel nivelVigente = new NivelSalarialBO(dao).getNivelSalarialVigente(pessoaPublica.getIdPessoaPublica());
        if (nivelVigente == null) {
            return false;
        }

        return (!nivelVigente.getIdNivelSalarial().equals(nivelSalarialInformado.getIdNivelSalarial()));
    }

    private boolean isMatriculaPessoaPublicaInformado(SrhPessoaPublicaModel pessoaPublica) {
        return pessoaPublica.getMatricula() != null;
    }

    /**
     * A name made only of spaces counts as not informed.
     */
    private boolean isNomePessoaPublicaInformado(SrhPessoaPublicaModel pessoaPublica) {
        return pessoaPublica.getPessoaFisica() != null &&
                (pessoaPublica.getPessoaFisica() != null && pessoaPublica.getPessoaFisica().getNome() != null)
                && !pessoaPublica.getPessoaFisica().getNome().trim().isEmpty();
    }

    private boolean isServidorSemNivelSalarialCadastrado(SrhPessoaPublicaModel pessoaPublica) {
        SrhNivelSalarialModel nivelVigente = new NivelSalarialBO(dao).getNivelSalarialVigente(pessoaPublica.getIdPessoaPublica());
        if (nivelVigente == null) return true;
        else return false;
    }

    /**
     * The next id is the highest idServidor plus one, over all entities. With no rows, COALESCE
     * gives 0, so the first id is 1.
     */
    public int nextIdPessoaPublica() {

        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

        consulta.concatenar(" SELECT ");
        consulta.concatenar("   COALESCE(MAX(s.idServidor), 0)");
        consulta.concatenar(" FROM ");
        consulta.concatenar("   ServidorModel s ");

        Number maxIdServidor = dao.buscaResultadoUnico(Number.class, consulta);

        return maxIdServidor.intValue() + 1;
    }

    private void sqlConsultaPessoaPorMatricula(
            Integer matricula,
            ConsultaComParametrosLegado consulta) {

        consulta.concatenar(" SELECT ");
        consulta.concatenar("   pp ");
        consulta.concatenar(" FROM ");
        consulta.concatenar("   SrhPessoaPublicaModel pp ");
        consulta.concatenar(" LEFT JOIN FETCH pp.listAcumulaPessoaPublicaNomeada ");
        consulta.concatenar(" WHERE ");
        consulta.concatenar("   pp.entidade.codEntidade = ? ");
        consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
        consulta.concatenar(" AND pp.matricula = ?");
        consulta.adicionarParametro(matricula);
    }

    private void updateCargo(SrhPessoaPublicaModel pessoaPublica) {
        if (isHouveAlteracaoCargo(pessoaPublica)) {
            insertCargo(pessoaPublica);
        } else {
            // Clearing the list when nothing changed keeps an unchanged cargo from being written
            // as a new history row.
            pessoaPublica.getCargos().clear();
        }
    }

    private void updateLocalExercicio(SrhPessoaPublicaModel pessoaPublica) {
        if (!pessoaPublica.isPossuiLocaisExercicios()) {
            return;
        }

        if (isHouveAlteracaoLocalExercicio(pessoaPublica)) {
            insertLocalExercicio(pessoaPublica);
        }
        // The list is cleared whether or not a new location was inserted, so later saving does not
        // write these entries again.
        pessoaPublica.getLocaisExercicios().clear();
    }

    private boolean isHouveAlteracaoLocalExercicio(SrhPessoaPublicaModel pessoaPublica) {

        Integer idLocalExercicio = pessoaPublica.getLocalExercicio().getIdLocalExercicio();

        // The location in force is read from the history, not from the model being saved.
        Scp55LocalExercicioModel localExercicioVigente = getLocalExercicioVigente(pessoaPublica.getIdPessoaPublica());

        // With no location in force, any informed location counts as a change.
        if (localExercicioVigente != null) {
            return (!idLocalExercicio.equals(localExercicioVigente.getIdLocalExercicio()));
        }

        return Boolean.TRUE;
    }

    private Scp55LocalExercicioModel getLocalExercicioVigente(Integer idPessoaPublica) {
        List<SrhPessoaPublicaLocalExercicioModel> listLocais = new ArrayList<>();
        ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaLocalExercicioModel.class);
        consulta.concatenar(" SELECT ppLo FROM SrhPessoaPublicaLocalExercicioModel ppLo");
        consulta.concatenar(" JOIN ppLo.pessoaPublica pp ");
        consulta.concatenar(" WHERE pp.idPessoaPublica = :idPessoaPublica");
        consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
        consulta.concatenar(" AND ppLo.dtAlteracao = (SELECT MAX(ppLoAux.dtAlteracao) FROM SrhPessoaPublicaLocalExercicioModel ppLoAux");
        consulta.concatenar("                         JOIN ppLoAux.pessoaPublica ppAux");
        consulta.concatenar("                         WHERE ppAux.idPessoaPublica = pp.idPessoaPublica)");
        consulta.concatenar(" ORDER BY ppLo.dtAlteracao DESC, ppLo.dataAtualizacao DESC");
        listLocais = dao.buscar(consulta);
        if (listLocais != null && listLocais.size() > 0) {
            // The query keeps only rows with the latest dtAlteracao. When several rows share that
            // date, sorting by dataAtualizacao descending makes the most recently updated one win.
            return Ordenador.ordenarDesc(listLocais, new String[]{"dataAtualizacao"}).get(0).getLocalExercicio();
        }

        return null;

    }

    /**
     * The checks run in this order. First a change of level, then a person with no level in force.
     * Either one inserts a new row. If neither holds, the collection is cleared so the unchanged
     * level is not written again.
     */
    private void updateNivelSalarial(SrhPessoaPublicaModel pessoaPublica) {

        if (isHouveAlteracaoNivelSalarial(pessoaPublica)) {
            insertNivelSalarial(pessoaPublica);
        } else if (isServidorSemNivelSalarialCadastrado(pessoaPublica)) {
            insertNivelSalarial(pessoaPublica);
        } else {
            pessoaPublica.getServidorNivelSalarialCollection().clear();
        }
    }

    public String obterPessoaPublicaParaJson(String texto) {
        List<SrhPessoaPublicaModel> pessoasPublicas = obterPessoasPublicaPorNomeOuMatricula(texto);
        if (pessoasPublicas == null || pessoasPublicas.isEmpty()) {
            return retornaListaVazia();
        }
        StringBuilder json = new StringBuilder();
        json.append("{\"jsonObject\": [");
        for (Iterator<SrhPessoaPublicaModel> iterator = pessoasPublicas.iterator(); iterator.hasNext(); ) {
            SrhPessoaPublicaModel pessoaPublica = iterator.next();
            json.append(pessoaPublicaToJSON(pessoaPublica));
            if (iterator.hasNext()) {
                json.append(",");
            }
        }
        json.append("]}");

        return json.toString();
    }


    public String obterPessoaPublicaAtivasParaJson(String texto) {
        List<SrhPessoaPublicaModel> pessoasPublicas = obterPessoasPublicaAtivasPorNomeOuMatricula(texto);
        if (pessoasPublicas == null || pessoasPublicas.isEmpty()) {
            return retornaListaVazia();
        }
        StringBuilder json = new StringBuilder();
        json.append("{\"jsonObject\": [");
        for (Iterator<SrhPessoaPublicaModel> iterator = pessoasPublicas.iterator(); iterator.hasNext(); ) {
            SrhPessoaPublicaModel pessoaPublica = iterator.next();
            json.append(pessoaPublicaToJSON(pessoaPublica));
            if (iterator.hasNext()) {
                json.append(",");
            }
        }
        json.append("]}");

        return json.toString();
    }

    private String pessoaPublicaToJSON(SrhPessoaPublicaModel pessoaPublica) {
        StringBuilder json = new StringBuilder();
        json.append("{");
        json.append(JSONObject.toString("idPessoaPublica", pessoaPublica.getIdPessoaPublica()));
        json.append(", ");
        json.append(JSONObject.toString("matricula", pessoaPublica.getMatricula()));
        json.append(", ");
        json.append(JSONObject.toString("nome", pessoaPublica.getNome()));
        json.append("}");
        return json.toString();
    }

    /**
     * An empty result still yields an array holding one empty object, {"jsonObject": [{}]}, not an
     * empty array. Clients see one element with no fields.
     */
    private String retornaListaVazia() {
        StringBuilder json = new StringBuilder();
        json.append("{\"jsonObject\": [");

        // Dentro deste objeto nada será adicionado, pois, sem resultado!
        json.append("{"); // Fixo
        json.append("}"); // Fixo

        json.append("]}");
        return json.toString();
    }

    private List<SrhPessoaPublicaModel> obterPessoasPublicaPorNomeOuMatricula(String texto) {
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
        consulta.concatenar("SELECT pessoaPublica ");
        consulta.concatenar("FROM SrhPessoaPublicaModel pessoaPublica ");
        consulta.concatenar("JOIN pessoaPublica.pessoaFisica pessoaFisica ");
        consulta.concatenar("JOIN pessoaPublica.entidade entidade ");

        // The name matches as a case-insensitive prefix, because the text is upper-cased and "%"
        // is appended. When the text parses as an integer, an exact matricula match is ORed in.
        // The parentheses keep the entity filter applied to both alternatives.
        consulta.concatenar("WHERE (UPPER(pessoaFisica.nome) LIKE ?  ");
        consulta.adicionarParametro(texto.toUpperCase() + "%");

        Integer matricula = obterMatricula(texto);
        if (matricula != null) {
            consulta.concatenar("OR pessoaPublica.matricula = ?  ");
            consulta.adicionarParametro(matricula);
        }
        consulta.concatenar(") ");

        consulta.concatenar("AND entidade.codEntidade = ? ");
        consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

        return dao.search(SrhPessoaPublicaModel.class, consulta);
    }

    private List<SrhPessoaPublicaModel> obterPessoasPublicaAtivasPorNomeOuMatricula(String texto) {
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
        consulta.concatenar("SELECT pessoaPublica ");
        consulta.concatenar("FROM SrhPessoaPublicaModel pessoaPublica ");
        consulta.concatenar("JOIN pessoaPublica.pessoaFisica pessoaFisica ");
        consulta.concatenar("JOIN pessoaPublica.entidade entidade ");

        // Same name or matricula match as obterPessoasPublicaPorNomeOuMatricula, with the
        // parentheses keeping the entity filter over both alternatives.
        consulta.concatenar("WHERE (UPPER(pessoaFisica.nome) LIKE ?  ");
        consulta.adicionarParametro(texto.toUpperCase() + "%");

        Integer matricula = obterMatricula(texto);
        if (matricula != null) {
            consulta.concatenar("OR pessoaPublica.matricula = ?  ");
            consulta.adicionarParametro(matricula);
        }
        consulta.concatenar(") ");

        consulta.concatenar("AND entidade.codEntidade = ? ");
        consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

        // Only people without an active termination (not reinstated)
        consulta.concatenar(" AND NOT EXISTS ( ");
        consulta.concatenar("   SELECT ");
        consulta.concatenar("     1 ");
        consulta.concatenar("   FROM ");
        consulta.concatenar("     SrhRescisaoModel rm ");
        consulta.concatenar("\t    INNER JOIN rm.pessoaPublica rPublica ");
        consulta.concatenar("   WHERE ");
        consulta.concatenar("       rPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
        consulta.concatenar("   AND rm.reintegracaoMatricula.idReintegracaoMatricula IS NULL");
        consulta.concatenar(" )");

        return dao.search(SrhPessoaPublicaModel.class, consulta);
    }


    /**
     * Any text that is not a plain integer, including an empty string, yields null, and then only
     * the name search applies.
     */
    private Integer obterMatricula(String texto) {
        try {
            return Integer.valueOf(texto);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public SrhPessoaPublicaModel getPessoaPublicaById(Integer idPessoaPublica) {
        SrhPessoaPublicaModel srhPessoaPublicaModel = dao.find(SrhPessoaPublicaModel.class, idPessoaPublica);
        return srhPessoaPublicaModel;
    }


}
