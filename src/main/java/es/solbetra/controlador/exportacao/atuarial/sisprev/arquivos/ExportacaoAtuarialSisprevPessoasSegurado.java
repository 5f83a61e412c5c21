/*
 * Builds a CSV export of insured people for one pay period (competencia). It covers people of the
 * session's entity who are under the RPPS pension scheme and have at least one non-cancelled
 * payroll calculation in that month and year. montarArquivo stores the session, period and extra
 * filter in fields and reads the entity's name and CNPJ. It then loads the people and turns each
 * one into a record whose column order is fixed by montarRegistroPorPessoa. Every helper reads the
 * stored period, so they only give correct results after montarArquivo has set it. The status
 * columns come from one of three sources: a retirement termination, a pension termination, or a
 * rescisão for everyone else.
 */
package es.solbetra.controlador.exportacao.atuarial.sisprev.arquivos;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatString;
import es.brucutu.utils.sort.Ordenador;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.types.TpSexoType;
import es.solbetra.controlador.exportacao.atuarial.sisprev.ExportacaoAtuarialSisprevRegistro;
import es.solbetra.controlador.exportacao.atuarial.sisprev.ExportacaoAtuarialSisprevUtils;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.lancamento.SrhTerminoAposentadoriaModel;
import es.solbetra.model.lancamento.SrhTerminoPensaoModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCessaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalExercicioModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.types.TpPrevidenciaType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExportacaoAtuarialSisprevPessoasSegurado {

    /**
     * Fixed middle part of the output file name. montarArquivo wraps it with the caller's prefix,
     * the month, the year and the .CSV extension.
     */
    private final String NOME_ARQUIVO = "PESSOAS_SEGURADOS_FOLHA_MENSAL_EX_";
    /**
     * These fields are overwritten on every montarArquivo call and read by the helpers. One
     * instance therefore holds the state of the most recent export only.
     */
    private ISessao sessao;
    private Competencia competencia;
    private ConsultaComParametros filtroPorTipoPessoaPublica;
    private String nomeEntidade;
    private String cnpjEntidade;

    /**
     * Uses two separate connections: the first only reads the entity, and the second serves the
     * person query and the per-person termination queries. Returns null rather than an empty file
     * when no person qualifies, so callers must check for null.
     */
    public Arquivo montarArquivo(final ISessao sessao, final Competencia competencia, final ConsultaComParametros filtroPorTipoPessoaPublica, final String prefixo) {
        this.sessao = sessao;
        this.competencia = competencia;
        this.filtroPorTipoPessoaPublica = filtroPorTipoPessoaPublica;

        try (final Conexao conexao = new Conexao(sessao)) {
            // The entity is looked up by the session's code. Its name and CNPJ are cached so that
            // every record repeats them without another query.
            final EntidadeModel entidade = conexao.buscar(EntidadeModel.class, sessao.getCodEntidade());
            nomeEntidade = entidade.getNome();
            cnpjEntidade = entidade.getCnpj();
        }

        final List<ExportacaoAtuarialSisprevRegistro> registros = new ArrayList<>();
        // Records are built inside this try block because montarRegistroPorPessoa runs its own
        // queries on this same connection for retired people and pensioners.
        try (final Conexao conexao = new Conexao(sessao)) {
            final List<SrhPessoaPublicaModel> pessoas = buscarPessoas(conexao);
            for (final SrhPessoaPublicaModel pessoa : pessoas) {
                registros.add(montarRegistroPorPessoa(pessoa, conexao));
            }
        }

        // An empty result means no person in the entity had a valid calculation for the period, or
        // none passed the extra filter.
        if (registros.isEmpty()) {
            return null;
        }

        // Example: prefix P, month 3 and year Y give
        // "P_PESSOAS_SEGURADOS_FOLHA_MENSAL_EX_3_Y.CSV", assuming getMes returns the plain number
        // 3. The month and year are joined exactly as the getters return them.
        return new Arquivo(
            prefixo
            + "_"
            + NOME_ARQUIVO
            + competencia.getMes()
            + "_"
            + competencia.getAno()
            + ".CSV",
            ExportacaoAtuarialSisprevUtils.converterParaBytes(registros));
    }

    /**
     * The sequence of adicionarCampo calls defines the CSV column order. Adding, removing or
     * moving a call shifts every later column, so the layout must change as a whole.
     */
    private ExportacaoAtuarialSisprevRegistro montarRegistroPorPessoa(final SrhPessoaPublicaModel pessoaPublica, final Conexao conexao) {

        final ExportacaoAtuarialSisprevRegistro registro = new ExportacaoAtuarialSisprevRegistro();

        SrhTerminoAposentadoriaModel terminoAposentadoria = null;
        SrhTerminoPensaoModel terminoPensao = null;
        SrhRescisaoModel rescisao = null;

        final SrhPessoaFisicaModel pessoa = pessoaPublica.getPessoaFisica();

        // Only one termination source is loaded per person, and the other two variables stay null.
        // Null tells the status helpers that there is no exclusion. isAposentado is tested before
        // isPensionista, so a person for whom both are true follows the retirement branch.
        if (pessoaPublica.isAposentado()) {
            terminoAposentadoria = obterTerminoAposentadoria(pessoaPublica.getIdPessoaPublica(), conexao);
        } else if (pessoaPublica.isPensionista()) {
            terminoPensao = obterTerminoPensao(pessoaPublica.getIdPessoaPublica(), conexao);
        } else {
            // For active staff, the rescisão comes from the person object for the last day of the
            // period; no query is run here.
            rescisao = pessoaPublica.getRescisao(competencia.getUltimoDia());
        }

        registro.adicionarCampo(pessoaPublica.getIdPessoaPublica());
        registro.adicionarCampoNumerico(pessoa.getCpf());
        registro.adicionarCampo(pessoa.getNome(), 100);
        registro.adicionarCampo(pessoa.getDataNascimentoFormatada(), 10);
        registro.adicionarCampo(tratarSexo(pessoa), 1);
        registro.adicionarCampo(pessoa.getNmMae(), 100);
        registro.adicionarCampo(pessoa.getCep(), 20);
        registro.adicionarCampo(pessoa.getEndereco(), 100);
        registro.adicionarCampo(pessoa.getComplemento(), 100);
        registro.adicionarCampo(pessoa.getBairro(), 100);
        registro.adicionarCampoNumerico(pessoa.getNumero());
        registro.adicionarCampo(pessoa.getUf(), 2);
        registro.adicionarCampo(pessoa.getCidade(), 100);
        registro.adicionarCampo(pessoa.getTelefone(), 15);
        registro.adicionarCampo(pessoa.getCelular(), 15);
        // Empty string written only to keep its column position, like the other literal blanks and
        // the fixed "N" flags below.
        registro.adicionarCampo("", 15);
        registro.adicionarCampo(pessoa.getEmail(), 100);
        registro.adicionarCampo("", 100);
        // A father's name that TreatString.isBlank rejects, such as null or blank text, is written
        // as an empty string instead of its raw value.
        registro.adicionarCampo((TreatString.isBlank(pessoa.getNmPai())) ? "" : pessoa.getNmPai(), 100);
        registro.adicionarCampo(tratarEstadoCivil(pessoa), 100);
        registro.adicionarCampo(tratarEscolaridade(pessoa), 100);
        registro.adicionarCampo("N", 1);
        registro.adicionarCampo("N", 1);
        registro.adicionarCampo("", 100);
        registro.adicionarCampo(tratarUfNascimento(pessoa), 2);
        registro.adicionarCampo(tratarCidadeNascimento(pessoa), 100);
        registro.adicionarCampoNumerico(pessoa.getNrPisPasep());
        registro.adicionarCampoNumerico(pessoa.getRg());
        registro.adicionarCampo(pessoa.getDsRgEmissor(), 20);
        registro.adicionarCampo(pessoa.getDsRgUf(), 2);
        registro.adicionarCampo(pessoa.getDtEmissaoRg());
        registro.adicionarCampoNumerico(pessoa.getNrCarteiraTrabalho());
        registro.adicionarCampoNumerico(pessoa.getNrCarteiraTrabalhoSerie());
        registro.adicionarCampo(pessoa.getDsCarteiraTrabalhoUf(), 2);
        // adicionarCampoVazio fills columns with nothing to export; they must stay in place to
        // keep later columns aligned.
        registro.adicionarCampoVazio();
        registro.adicionarCampoVazio();
        // The voter title number and its digit are joined with + and written as one numeric
        // column.
        registro.adicionarCampoNumerico(pessoa.getNrTituloEleitor() + pessoa.getNrTituloEleitorDigito());
        registro.adicionarCampoNumerico(pessoa.getNrTituloEleitorZona());
        registro.adicionarCampoNumerico(pessoa.getNrTituloEleitorSecao());
        registro.adicionarCampoVazio();
        // The person's id appears a second time here, at the start of the employment block.
        registro.adicionarCampo(pessoaPublica.getIdPessoaPublica());
        registro.adicionarCampo(pessoaPublica.getMatricula());
        registro.adicionarCampo(pessoaPublica.getTipoPessoaPublica().getDescription(), 30);
        registro.adicionarCampo(tratarNomeOrgao(pessoaPublica), 100);
        registro.adicionarCampo(tratarNomeUnidade(pessoaPublica), 100);
        registro.adicionarCampo(tratarNomeLotacao(pessoaPublica), 100);
        registro.adicionarCampo(tratarIdCargo(pessoaPublica), 30);
        registro.adicionarCampo(tratarCargo(pessoaPublica), 100);
        registro.adicionarCampo(pessoaPublica.getDataEfetivacao());
        // CNPJ and entity name come from the fields cached in montarArquivo and are identical on
        // every line of the file.
        registro.adicionarCampoNumerico(cnpjEntidade);
        registro.adicionarCampo(nomeEntidade, 100);
        // The five if-chains that follow all branch the same way, so each record takes its status,
        // dates, flag and reason from one consistent source.
        if (pessoaPublica.isAposentado()) {
            registro.adicionarCampo(tratarSituacaoFuncionalAposentado(terminoAposentadoria, pessoaPublica), 1);
        } else if (pessoaPublica.isPensionista()) {
            registro.adicionarCampo(tratarSituacaoFuncionalPensionista(terminoPensao, pessoaPublica), 1);
        } else {
            registro.adicionarCampo(tratarSituacaoFuncional(rescisao, pessoaPublica), 1);
        }
        if (pessoaPublica.isAposentado()) {
            registro.adicionarCampo(tratarDataSituacaoFuncionalAposentado(terminoAposentadoria, pessoaPublica));
        } else if (pessoaPublica.isPensionista()) {
            registro.adicionarCampo(tratarDataSituacaoFuncionalPensionista(terminoPensao, pessoaPublica));
        } else {
            registro.adicionarCampo(tratarDataSituacaoFuncional(rescisao, pessoaPublica));
        }
        if (pessoaPublica.isAposentado()) {
            registro.adicionarCampo(tratarExcluidoExoneradoAposentado(terminoAposentadoria), 1);
        } else if (pessoaPublica.isPensionista()) {
            registro.adicionarCampo(tratarExcluidoExoneradoPensionista(terminoPensao), 1);
        } else {
            registro.adicionarCampo(tratarExcluidoExonerado(rescisao), 1);
        }
        if (pessoaPublica.isAposentado()) {
            registro.adicionarCampo(tratarDataExclusaoAposentado(terminoAposentadoria));
        } else if (pessoaPublica.isPensionista()) {
            registro.adicionarCampo(tratarDataExclusaoPensao(terminoPensao));
        } else {
            registro.adicionarCampo(tratarDataExclusao(rescisao));
        }
        if (pessoaPublica.isAposentado()) {
            registro.adicionarCampo(tratarMotivoExclusaoAposentado(terminoAposentadoria), 75);
        } else if (pessoaPublica.isPensionista()) {
            registro.adicionarCampo(tratarMotivoExclusaoPensionista(terminoPensao), 75);
        } else {
            registro.adicionarCampo(tratarMotivoExclusao(rescisao), 75);
        }
        // The query's inner join on previdencia guarantees that every loaded person has one, so
        // this chained call has a value to read.
        registro.adicionarCampo(pessoaPublica.getPrevidencia().getIdPrevidencia());
        registro.adicionarCampo(tratarAbonoPermanencia(pessoaPublica.getDataInicioAbonoPermanencia()), 1);
        registro.adicionarCampo(pessoaPublica.getDataInicioAbonoPermanencia());
        return registro;
    }

    /**
     * Returns the reason only when a pension termination exists and is active on the period's last
     * day. Otherwise it returns null.
     */
    private String tratarMotivoExclusaoPensionista(final SrhTerminoPensaoModel terminoPensao) {
        if (terminoPensao != null && terminoPensao.estaAtivaNaData(competencia.getUltimoDia())) {
            return terminoPensao.getTipoMotivoTerminoPensao().getDescription();
        }
        return null;
    }

    private String tratarMotivoExclusaoAposentado(final SrhTerminoAposentadoriaModel terminoAposentadoria) {
        if (terminoAposentadoria != null && terminoAposentadoria.estaAtivaNaData(competencia.getUltimoDia())) {
            return terminoAposentadoria.getTipoMotivo().getDescription();
        }
        return null;
    }

    /**
     * Returns the termination date under the same condition as the reason, so the date and reason
     * columns are either both filled or both null.
     */
    private Date tratarDataExclusaoPensao(final SrhTerminoPensaoModel terminoPensao) {
        if (terminoPensao != null && terminoPensao.estaAtivaNaData(competencia.getUltimoDia())) {
            return terminoPensao.getDtTermino();
        }
        return null;
    }

    /**
     * Produces "S" under the same condition that fills the exclusion date and reason, and "N"
     * otherwise.
     */
    private String tratarExcluidoExoneradoPensionista(final SrhTerminoPensaoModel terminoPensao) {
        if (terminoPensao != null && terminoPensao.estaAtivaNaData(competencia.getUltimoDia())) {
            return "S";
        }
        return "N";
    }

    private String tratarExcluidoExoneradoAposentado(final SrhTerminoAposentadoriaModel terminoAposentadoria) {
        if (terminoAposentadoria != null && terminoAposentadoria.estaAtivaNaData(competencia.getUltimoDia())) {
            return "S";
        }
        return "N";
    }

    /**
     * Picks the date by priority: the active termination date first. Next comes the start of the
     * latest cession if that cession still runs into the period. Otherwise it falls back to the
     * person's own start date.
     */
    private Date tratarDataSituacaoFuncionalPensionista(final SrhTerminoPensaoModel terminoPensao, final SrhPessoaPublicaModel pessoaPublica) {
        if (terminoPensao != null && terminoPensao.estaAtivaNaData(competencia.getUltimoDia())) {
            return terminoPensao.getDtTermino();
        }
        List<SrhPessoaPublicaCessaoModel> cessoes = pessoaPublica.getListCessao();
        if (!cessoes.isEmpty()) {
            // Sorts by dataInicio in descending order so the first element is the most recent
            // cession. Only that cession is checked, so an older cession that is still open is
            // ignored when a newer one has closed. getListCessao must not return null, because
            // isEmpty is called on it first.
            cessoes = Ordenador.ordenarDesc(cessoes, new String[]{ "dataInicio" });
            final SrhPessoaPublicaCessaoModel ultimaCessao = cessoes.iterator().next();
            // A cession counts as open when it has no end date or ends after the period's first
            // day. Because before is strict, a cession whose dataFim is exactly the first day is
            // treated as closed.
            if (ultimaCessao.getDataFim() == null || competencia.getPrimeiroDia().before(ultimaCessao.getDataFim())) {
                return ultimaCessao.getDataInicio();
            }
        }
        return pessoaPublica.getDataInicio();
    }

    /**
     * Same priority as the pensioner version, but the exclusion test uses the retirement
     * termination.
     */
    private Date tratarDataSituacaoFuncionalAposentado(final SrhTerminoAposentadoriaModel terminoAposentadoria, final SrhPessoaPublicaModel pessoaPublica) {
        if (terminoAposentadoria != null && terminoAposentadoria.estaAtivaNaData(competencia.getUltimoDia())) {
            return terminoAposentadoria.getDtTermino();
        }
        List<SrhPessoaPublicaCessaoModel> cessoes = pessoaPublica.getListCessao();
        if (!cessoes.isEmpty()) {
            cessoes = Ordenador.ordenarDesc(cessoes, new String[]{ "dataInicio" });
            final SrhPessoaPublicaCessaoModel ultimaCessao = cessoes.iterator().next();
            if (ultimaCessao.getDataFim() == null || competencia.getPrimeiroDia().before(ultimaCessao.getDataFim())) {
                return ultimaCessao.getDataInicio();
            }
        }
        return pessoaPublica.getDataInicio();
    }

    /**
     * Status codes here: "3" for an active termination, "2" for an open latest cession, "0"
     * otherwise. Pensioners never get the licensed code "1".
     */
    private String tratarSituacaoFuncionalPensionista(final SrhTerminoPensaoModel terminoPensao, final SrhPessoaPublicaModel pessoaPublica) {
        if (terminoPensao != null && terminoPensao.estaAtivaNaData(competencia.getUltimoDia())) {
            return "3"; // excluído
        }
        List<SrhPessoaPublicaCessaoModel> cessoes = pessoaPublica.getListCessao();
        if (!cessoes.isEmpty()) {
            cessoes = Ordenador.ordenarDesc(cessoes, new String[]{ "dataInicio" });
            final SrhPessoaPublicaCessaoModel ultimaCessao = cessoes.iterator().next();
            if (ultimaCessao.getDataFim() == null || competencia.getPrimeiroDia().before(ultimaCessao.getDataFim())) {
                return "2";
            }
        }
        return "0";
    }

    /**
     * Same code logic as the pensioner version, driven by the retirement termination.
     */
    private String tratarSituacaoFuncionalAposentado(final SrhTerminoAposentadoriaModel terminoAposentadoria, final SrhPessoaPublicaModel pessoaPublica) {
        if (terminoAposentadoria != null && terminoAposentadoria.estaAtivaNaData(competencia.getUltimoDia())) {
            return "3"; // excluído
        }
        List<SrhPessoaPublicaCessaoModel> cessoes = pessoaPublica.getListCessao();
        if (!cessoes.isEmpty()) {
            cessoes = Ordenador.ordenarDesc(cessoes, new String[]{ "dataInicio" });
            final SrhPessoaPublicaCessaoModel ultimaCessao = cessoes.iterator().next();
            if (ultimaCessao.getDataFim() == null || competencia.getPrimeiroDia().before(ultimaCessao.getDataFim())) {
                return "2";
            }
        }
        return "0";
    }

    /**
     * The flag depends only on whether a start date exists. The date itself is written in the next
     * column.
     */
    private String tratarAbonoPermanencia(final Date dataInicioAbonoPermanencia) {
        if (dataInicioAbonoPermanencia == null) {
            return "N";
        }
        return "S";
    }

    /**
     * For active staff, the reason is the rescisão motive's description, but only when the
     * rescisão is active on the period's last day.
     */
    private String tratarMotivoExclusao(final SrhRescisaoModel rescisao) {
        if (rescisao != null && rescisao.estaAtivaNaData(competencia.getUltimoDia())) {
            return rescisao.getTpMotivo().getDescription();
        }
        return null;
    }

    private Date tratarDataExclusaoAposentado(final SrhTerminoAposentadoriaModel terminoAposentadoria) {
        if (terminoAposentadoria != null && terminoAposentadoria.estaAtivaNaData(competencia.getUltimoDia())) {
            return terminoAposentadoria.getDtTermino();
        }
        return null;
    }

    private Date tratarDataExclusao(final SrhRescisaoModel rescisao) {
        if (rescisao != null && rescisao.estaAtivaNaData(competencia.getUltimoDia())) {
            return rescisao.getDtRescisao();
        }
        return null;
    }

    /**
     * "S" goes with a filled exclusion date and reason; "N" goes with both being null.
     */
    private String tratarExcluidoExonerado(final SrhRescisaoModel rescisao) {
        if (rescisao != null && rescisao.estaAtivaNaData(competencia.getUltimoDia())) {
            return "S";
        }
        return "N";
    }

    /**
     * Falls back from the rescisão date to the latest open cession's start date, then to the
     * person's start date, using the same cession test as the other branches.
     */
    private Date tratarDataSituacaoFuncional(final SrhRescisaoModel rescisao, final SrhPessoaPublicaModel pessoaPublica) {
        if (rescisao != null && rescisao.estaAtivaNaData(competencia.getUltimoDia())) {
            return rescisao.getDtRescisao();
        }
        List<SrhPessoaPublicaCessaoModel> cessoes = pessoaPublica.getListCessao();
        if (!cessoes.isEmpty()) {
            cessoes = Ordenador.ordenarDesc(cessoes, new String[]{ "dataInicio" });
            final SrhPessoaPublicaCessaoModel ultimaCessao = cessoes.iterator().next();
            if (ultimaCessao.getDataFim() == null || competencia.getPrimeiroDia().before(ultimaCessao.getDataFim())) {
                return ultimaCessao.getDataInicio();
            }
        }
        return pessoaPublica.getDataInicio();
    }

    /**
     * The order of checks sets precedence: exclusion "3" beats licence "1", which beats cession
     * "2", with "0" as the default. An excluded person on leave is therefore reported as "3".
     */
    private String tratarSituacaoFuncional(final SrhRescisaoModel rescisao, final SrhPessoaPublicaModel pessoaPublica) {
        if (rescisao != null && rescisao.estaAtivaNaData(competencia.getUltimoDia())) {
            return "3"; // excluído
        }
        if (pessoaPublica.ehLicenciado()) {
            return "1"; // licenciado
        }
        List<SrhPessoaPublicaCessaoModel> cessoes = pessoaPublica.getListCessao();
        if (!cessoes.isEmpty()) {
            cessoes = Ordenador.ordenarDesc(cessoes, new String[]{ "dataInicio" });
            final SrhPessoaPublicaCessaoModel ultimaCessao = cessoes.iterator().next();
            if (ultimaCessao.getDataFim() == null || competencia.getPrimeiroDia().before(ultimaCessao.getDataFim())) {
                return "2";
            }
        }
        return "0";
    }

    /**
     * Fetches the pension termination linked to the pensioner through the join. The unique-result
     * call expects at most one termination per person.
     */
    private SrhTerminoPensaoModel obterTerminoPensao(final Integer idPessoaPublica, final Conexao conexao) {
        final ConsultaComParametros consulta = new ConsultaComParametros(SrhTerminoPensaoModel.class);
        consulta.concatenar(" SELECT ter FROM SrhTerminoPensaoModel ter");
        consulta.concatenar("   JOIN ter.pensionista p");
        consulta.concatenar(" WHERE p.idPessoaPublica = :idPessoaPublica");
        consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
        return (SrhTerminoPensaoModel) conexao.buscarResultadoUnico(consulta);
    }

    /**
     * Same lookup for retirement terminations, joined through the retired person's record.
     */
    private SrhTerminoAposentadoriaModel obterTerminoAposentadoria(final Integer idPessoaPublica, final Conexao conexao) {
        final ConsultaComParametros consulta = new ConsultaComParametros(SrhTerminoAposentadoriaModel.class);
        consulta.concatenar(" SELECT ter FROM SrhTerminoAposentadoriaModel ter");
        consulta.concatenar("   JOIN ter.aposentado apo");
        consulta.concatenar(" WHERE apo.idPessoaPublica = :idPessoaPublica");
        consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
        return (SrhTerminoAposentadoriaModel) conexao.buscarResultadoUnico(consulta);
    }

    /**
     * Each of the three place helpers fetches the place of exercise for the period's last day on
     * its own. A null place gives an empty column, but the chained getters after it are not
     * null-checked.
     */
    private String tratarNomeLotacao(final SrhPessoaPublicaModel pessoaPublica) {
        final SrhPessoaPublicaLocalExercicioModel ppLocalExercicio = pessoaPublica.getLocalExercicioPorUltimoInstanteDaCompetencia(competencia.getUltimoDia());
        if (ppLocalExercicio == null) {
            return "";
        }
        return ppLocalExercicio.getLocalExercicio().getLocal().getNome();
    }

    private String tratarNomeUnidade(final SrhPessoaPublicaModel pessoaPublica) {
        final SrhPessoaPublicaLocalExercicioModel ppLocalExercicio = pessoaPublica.getLocalExercicioPorUltimoInstanteDaCompetencia(competencia.getUltimoDia());
        if (ppLocalExercicio == null) {
            return "";
        }
        return ppLocalExercicio.getLocalExercicio().getUnidade().getNome();
    }

    private String tratarNomeOrgao(final SrhPessoaPublicaModel pessoaPublica) {
        final SrhPessoaPublicaLocalExercicioModel ppLocalExercicio = pessoaPublica.getLocalExercicioPorUltimoInstanteDaCompetencia(competencia.getUltimoDia());
        if (ppLocalExercicio == null) {
            return "";
        }
        return ppLocalExercicio.getLocalExercicio().getOrgao().getNome();
    }

    /**
     * Uses the role in effect on the period's last day. The id is turned into text, or an empty
     * string when no role is found.
     */
    private String tratarIdCargo(final SrhPessoaPublicaModel pessoaPublica) {
        final SrhCargoModel cargo = pessoaPublica.getCargoPorUltimoInstanteDaCompetencia(competencia.getUltimoDia());
        if (cargo == null) {
            return "";
        }
        return cargo.getIdSrhCargo().toString();
    }

    /**
     * For retired people, a stored role description takes precedence over the current role. The
     * cast relies on isAposentado implying the SrhAposentadoModel type. A description of only
     * spaces passes the isEmpty check and trims to "", so the role column ends up empty.
     */
    private String tratarCargo(final SrhPessoaPublicaModel pessoaPublica) {
        if (pessoaPublica.isAposentado()) {
            final SrhAposentadoModel aposentado = (SrhAposentadoModel) pessoaPublica;
            if (!TreatNull.getString(aposentado.getDescricaoCargo()).isEmpty()) {
                return aposentado.getDescricaoCargo().trim();
            }
        }
        // Active staff, pensioners, and retired people without a description use the name of the
        // role in effect on the period's last day.
        final SrhCargoModel cargo = pessoaPublica.getCargoPorUltimoInstanteDaCompetencia(competencia.getUltimoDia());
        if (cargo == null) {
            return "";
        }
        return cargo.getNmCargo();
    }

    /**
     * The city and state of birth both come from the same optional relation, so the two columns
     * are empty together.
     */
    private String tratarCidadeNascimento(final SrhPessoaFisicaModel pessoa) {
        if (pessoa.getCidadeNascimento() == null) {
            return "";
        }
        return pessoa.getCidadeNascimento().getNome();
    }

    private String tratarUfNascimento(final SrhPessoaFisicaModel pessoa) {
        if (pessoa.getCidadeNascimento() == null) {
            return "";
        }
        return pessoa.getCidadeNascimento().getUf();
    }

    /**
     * The education and marital status relations are optional; the query loads them with a left
     * join, and a null relation is written as "".
     */
    private String tratarEscolaridade(final SrhPessoaFisicaModel pessoa) {
        if (pessoa.getFormacao() == null) {
            return "";
        }
        return pessoa.getFormacao().getNome();
    }

    private String tratarEstadoCivil(final SrhPessoaFisicaModel pessoa) {
        if (pessoa.getEstadoCivil() == null) {
            return "";
        }
        return pessoa.getEstadoCivil().getNome();
    }

    /**
     * Maps the sex enum to a one-letter code: MASC gives "M", FEM gives "F". Any other value,
     * including null, gives a single space, so the column is never empty.
     */
    private String tratarSexo(final SrhPessoaFisicaModel pessoa) {
        String sexo = " ";
        if (TpSexoType.MASC.equals(pessoa.getTpSexo())) {
            sexo = "M";
        } else if (TpSexoType.FEM.equals(pessoa.getTpSexo())) {
            sexo = "F";
        }
        return sexo;
    }

    /**
     * The fetch joins load the physical person and its optional relations in the same query. Left
     * joins keep people whose marital status, education or birth city is missing.
     */
    private List<SrhPessoaPublicaModel> buscarPessoas(final Conexao conexao) {
        final ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
        consulta.concatenar(" SELECT pessoaPublica ");
        consulta.concatenar(" FROM SrhPessoaPublicaModel pessoaPublica ");
        consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
        consulta.concatenar(" JOIN pessoaPublica.previdencia previdencia ");
        consulta.concatenar(" LEFT JOIN FETCH pessoaFisica.estadoCivil estadoCivil ");
        consulta.concatenar(" LEFT JOIN FETCH pessoaFisica.formacao formacao ");
        consulta.concatenar(" LEFT JOIN FETCH pessoaFisica.cidadeNascimento cidadeNascimento ");
        // Keeps only people of the session's entity whose pension scheme is RPPS.
        consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
        consulta.adicionarParametro("codEntidade", sessao.getCodEntidade());
        consulta.concatenar(" AND previdencia.tpPrevidencia = :tpPrevidenciaPropria ");
        consulta.adicionarParametro("tpPrevidenciaPropria", TpPrevidenciaType.RPPS);
        // The caller's fragment is appended after the RPPS condition and before the EXISTS clause.
        // It must be a condition continuation, for example one starting with AND, or the query
        // text breaks.
        consulta.concatenar(filtroPorTipoPessoaPublica);
        // A person is exported only if at least one calculation exists in the period's month and
        // year whose execution has no cancellation date. People with only cancelled runs are left
        // out.
        consulta.concatenar(" AND EXISTS ( ");
        consulta.concatenar("     SELECT 1 ");
        consulta.concatenar("     FROM SrhCalculoModel calculo ");
        consulta.concatenar("     JOIN calculo.competencia competencia ");
        consulta.concatenar("     JOIN calculo.execucao execucao ");
        consulta.concatenar("     WHERE calculo.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
        consulta.concatenar("     AND execucao.dataCancelamento IS NULL ");
        consulta.concatenar("     AND competencia.nrMesCompetencia = :mes ");
        consulta.concatenar("     AND competencia.nrAnoCompetencia = :ano ");
        consulta.adicionarParametro("mes", competencia.getMes());
        consulta.adicionarParametro("ano", competencia.getAno());
        consulta.concatenar(" )");
        return conexao.buscar(consulta);
    }
}
