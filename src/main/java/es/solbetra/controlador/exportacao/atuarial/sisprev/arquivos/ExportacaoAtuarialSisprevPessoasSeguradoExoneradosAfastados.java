/*
 * Builds the CSV file of an actuarial export for people with their own pension regime (RPPS) who
 * belong to the session's entity, who have no uncancelled payroll calculation in the chosen month,
 * and whose rescission dates match the filter in buscarPessoas. montarArquivo stores the session
 * and form in fields, caches the entity's name and CNPJ, runs the query, and turns each person
 * into one record with a fixed column order. Each record splits three ways. Retirees read their
 * retirement termination, pensioners their pension termination, and everyone else the rescission
 * in force on the month's last day. The tratar* helpers read the shared fields, so they only work
 * once montarArquivo has set them.
 */
package es.solbetra.controlador.exportacao.atuarial.sisprev.arquivos;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatString;
import es.brucutu.utils.sort.Ordenador;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.types.TpSexoType;
import es.solbetra.controlador.exportacao.atuarial.sisprev.ExportacaoAtuarialSisprevFormulario;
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
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.types.TpPrevidenciaType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Arquivo de pessoas dos segurados(Servidor e Pensionista) exonerados e
 * afastados.
 * 
 */
public class ExportacaoAtuarialSisprevPessoasSeguradoExoneradosAfastados {

    /**
     * Prefix of the output file name. The month, "_", the year and ".CSV" follow it, so month M
     * and year Y give the prefix + M + "_" + Y + ".CSV".
     */
    private final String NOME_ARQUIVO = "PESSOAS_SEGURADOS_EXONERADOS_AFASTADOS_EX_";
    /**
     * Set on every call to montarArquivo and read later by buscarPessoas. One instance should not
     * build two files at once, because a second call overwrites the first call's values.
     */
    private ISessao sessao;
    /**
     * Holds the competence used by every helper: its month and year, its first and last day, and
     * the previous competence.
     */
    private ExportacaoAtuarialSisprevFormulario formulario;
    /**
     * Entity name and CNPJ, loaded once per file and written into every record.
     */
    private String nomeEntidade;
    private String cnpjEntidade;

    /**
     * Returns null instead of an empty file when no person matches, so callers must check for
     * null. Every database access happens inside the single connection opened below.
     */
    public Arquivo montarArquivo(ISessao sessao, ExportacaoAtuarialSisprevFormulario formulario) {
	this.sessao = sessao;
	this.formulario = formulario;
	List<ExportacaoAtuarialSisprevRegistro> registros = new ArrayList<>();
	try (Conexao conexao = new Conexao(sessao)) {
	    // Looks up the entity by the session's code. The name and CNPJ are kept because each
	    // record repeats them.
	    EntidadeModel entidade = conexao.buscar(EntidadeModel.class, sessao.getCodEntidade());
	    nomeEntidade = entidade.getNome();
	    cnpjEntidade = entidade.getCnpj();
	    List<SrhPessoaPublicaModel> pessoas = buscarPessoas(conexao);
	    for (SrhPessoaPublicaModel pessoa : pessoas) {
		// Records keep the order of the query results, since the query has no ORDER BY.
		registros.add(montarRegistroPorPessoa(pessoa, conexao));
	    }
	}
	// With no persons the method returns null, so no CSV with zero rows is produced.
	if (registros.isEmpty()) {
	    return null;
	}
	// The connection is already closed here. Only the records built in memory are converted to
	// bytes.
	return new Arquivo(NOME_ARQUIVO + formulario.getCompetencia().getMes() + "_" + formulario.getCompetencia().getAno()
		+ ".CSV", ExportacaoAtuarialSisprevUtils.converterParaBytes(registros));
    }

    /**
     * The order of the adicionarCampo calls is the column layout of the file. Adding, removing or
     * moving a call shifts every later column. The number passed with a value is the width given
     * to the record for that column.
     */
    private ExportacaoAtuarialSisprevRegistro montarRegistroPorPessoa(SrhPessoaPublicaModel pessoaPublica, Conexao conexao) {
	ExportacaoAtuarialSisprevRegistro registro = new ExportacaoAtuarialSisprevRegistro();
	// Only one of these three is filled, depending on the person's kind. The later branches test
	// the same conditions, so each helper gets the variable that matches its kind.
	SrhTerminoAposentadoriaModel terminoAposentadoria = null;
	SrhTerminoPensaoModel terminoPensao = null;
	SrhRescisaoModel rescisao = null;

	/* Carrega informações necessárias */
	if (pessoaPublica.isAposentado()) {
	    terminoAposentadoria = obterTerminoAposentadoria(pessoaPublica.getIdPessoaPublica(), conexao);
	} else if (pessoaPublica.isPensionista()) {
	    terminoPensao = obterTerminoPensao(pessoaPublica.getIdPessoaPublica(), conexao);
	} else {
	    // For anyone who is neither retiree nor pensioner, the rescission is the one the person
	    // model reports for the competence's last day, and it may be null.
	    rescisao = pessoaPublica.getRescisao(formulario.getCompetencia().getUltimoDia());
	}
	/* Adiciona informações */
	SrhPessoaFisicaModel pessoa = pessoaPublica.getPessoaFisica();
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
	registro.adicionarCampo("", 15); // TPTelefone3
	registro.adicionarCampo(pessoa.getEmail(), 100);
	registro.adicionarCampo("", 100); // Cpf do responsavel legal
	// A blank father's name is written as an empty string rather than as the raw value.
	registro.adicionarCampo((TreatString.isBlank(pessoa.getNmPai()).booleanValue() ? "" : pessoa.getNmPai()), 100); // Pai
	registro.adicionarCampo(tratarEstadoCivil(pessoa), 100);
	registro.adicionarCampo(tratarEscolaridade(pessoa), 100);
	// Fixed values: the disability and alimony flags are always "N", and nationality is always
	// empty.
	registro.adicionarCampo("N", 1); // Deficiente Fisico
	registro.adicionarCampo("N", 1); // Pensao Alimenticia
	registro.adicionarCampo("", 100); // Nacionalidade
	registro.adicionarCampo(tratarUfNascimento(pessoa), 2);
	registro.adicionarCampo(tratarCidadeNascimento(pessoa), 100);
	registro.adicionarCampoNumerico(pessoa.getNrPisPasep());
	registro.adicionarCampoNumerico(pessoa.getRg());
	registro.adicionarCampo(pessoa.getDsRgEmissor(), 20);
	registro.adicionarCampo(pessoa.getDsRgUf(), 2);
	// Dates use the overload that takes no width.
	registro.adicionarCampo(pessoa.getDtEmissaoRg());
	registro.adicionarCampoNumerico(pessoa.getNrCarteiraTrabalho());
	registro.adicionarCampoNumerico(pessoa.getNrCarteiraTrabalhoSerie());
	registro.adicionarCampo(pessoa.getDsCarteiraTrabalhoUf(), 2);
	registro.adicionarCampoVazio(); // Data Emissao Carteira Trabalho
	registro.adicionarCampoVazio(); // Data Validade Carteira Trabalho
	// The voter title number and its check digit are joined into one numeric field.
	registro.adicionarCampoNumerico(pessoa.getNrTituloEleitor() + pessoa.getNrTituloEleitorDigito()); // Numero
													 // do
													 // título
	registro.adicionarCampoNumerico(pessoa.getNrTituloEleitorZona());
	registro.adicionarCampoNumerico(pessoa.getNrTituloEleitorSecao());
	registro.adicionarCampoVazio(); // Classificacao do empregado
	// The public-person id and registration number are written with no width.
	registro.adicionarCampo(pessoaPublica.getIdPessoaPublica());
	registro.adicionarCampo(pessoaPublica.getMatricula());
	registro.adicionarCampo(pessoaPublica.getTipoPessoaPublica().getDescription(), 30);
	// Organ, unit and workplace names each look up the place of work in force at the end of the
	// competence, so that lookup runs three times.
	registro.adicionarCampo(tratarNomeOrgao(pessoaPublica), 100);
	registro.adicionarCampo(tratarNomeUnidade(pessoaPublica), 100);
	registro.adicionarCampo(tratarNomeLotacao(pessoaPublica), 100);
	registro.adicionarCampo(tratarIdCargo(pessoaPublica), 30);
	registro.adicionarCampo(tratarCargo(pessoaPublica), 100);
	// The start date depends on the kind: dtInicio for retirees, dtInicioPensao for pensioners,
	// and the effective date for everyone else. The casts rely on isAposentado and isPensionista
	// matching the real subclass.
	if (pessoaPublica.isAposentado()) {
	    SrhAposentadoModel aposentado = (SrhAposentadoModel) pessoaPublica;
	    registro.adicionarCampo(aposentado.getDtInicio());
	} else if (pessoaPublica.isPensionista()) {
	    SrhPensionistaModel pensionista = (SrhPensionistaModel) pessoaPublica;
	    registro.adicionarCampo(pensionista.getDtInicioPensao());
	} else {
	    registro.adicionarCampo(pessoaPublica.getDataEfetivacao());
	}
	registro.adicionarCampoNumerico(cnpjEntidade);
	registro.adicionarCampo(nomeEntidade, 100);
	// Situation code, one character: "3" when the termination or rescission is in force on the
	// month's last day, "1" when licensed, "2" when the latest cession is still open at the
	// month's start, otherwise "0".
	if (pessoaPublica.isAposentado()) {
	    registro.adicionarCampo(tratarSituacaoFuncionalAposentado(terminoAposentadoria, pessoaPublica), 1);
	} else if (pessoaPublica.isPensionista()) {
	    registro.adicionarCampo(tratarSituacaoFuncionalPensionista(terminoPensao, pessoaPublica), 1);
	} else {
	    registro.adicionarCampo(tratarSituacaoFuncional(rescisao, pessoaPublica), 1);
	}
	// The date that goes with the situation code, chosen by the same branch as the code.
	if (pessoaPublica.isAposentado()) {
	    registro.adicionarCampo(tratarDataSituacaoFuncionalAposentado(terminoAposentadoria, pessoaPublica));
	} else if (pessoaPublica.isPensionista()) {
	    registro.adicionarCampo(tratarDataSituacaoFuncionalPensionista(terminoPensao, pessoaPublica));
	} else {
	    registro.adicionarCampo(tratarDataSituacaoFuncional(rescisao, pessoaPublica));
	}
	// "S" when the termination or rescission is in force on the month's last day, otherwise "N".
	// The date and reason columns below use the same test.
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
	    registro.adicionarCampo(tratarDataExclusaoPensionista(terminoPensao));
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
	// The query inner-joins previdencia, so every person here has one.
	registro.adicionarCampo(pessoaPublica.getPrevidencia().getIdPrevidencia());// Identificador
										   // do Plano
										   // de
										   // Previdencia
	registro.adicionarCampo(tratarAbonoPermanencia(pessoaPublica.getDataInicioAbonoPermanencia()), 1);
	registro.adicionarCampo(pessoaPublica.getDataInicioAbonoPermanencia()); // Data
										 // do
										 // Inicio
										 // do
										 // Abono
										 // de
										 // Permanencia

	return registro;
    }

    /**
     * Gives the pension termination date only when that termination is in force on the
     * competence's last day, otherwise null.
     */
    private Date tratarDataExclusaoPensionista(SrhTerminoPensaoModel terminoPensao) {
	if (terminoPensao != null && terminoPensao.estaAtivaNaData(formulario.getCompetencia().getUltimoDia())) {
	    return terminoPensao.getDtTermino();
	}
	return null;
    }

    /**
     * Same rule as the pensioner version, using the retirement termination.
     */
    private Date tratarDataExclusaoAposentado(SrhTerminoAposentadoriaModel terminoAposentadoria) {
	if (terminoAposentadoria != null && terminoAposentadoria.estaAtivaNaData(formulario.getCompetencia().getUltimoDia())) {
	    return terminoAposentadoria.getDtTermino();
	}
	return null;
    }

    /**
     * "S" or "N", using the same in-force test as the exclusion date, so the flag and the date
     * always agree.
     */
    private String tratarExcluidoExoneradoPensionista(SrhTerminoPensaoModel terminoPensao) {
	if (terminoPensao != null && terminoPensao.estaAtivaNaData(formulario.getCompetencia().getUltimoDia())) {
	    return "S";
	}
	return "N";
    }

    /**
     * Gives the termination date if it is in force. Otherwise it gives the start of the most
     * recent cession, if that cession has no end or ends after the month's first day. Otherwise it
     * gives the person's start date. Example: with cessions starting on days A and B, where B is
     * later, B's cession is checked; if its end is null, B is returned.
     */
    private Date tratarDataSituacaoFuncionalPensionista(SrhTerminoPensaoModel terminopensao, SrhPessoaPublicaModel pessoaPublica) {
	if (terminopensao != null && terminopensao.estaAtivaNaData(formulario.getCompetencia().getUltimoDia())) {
	    return terminopensao.getDtTermino();
	}
	List<SrhPessoaPublicaCessaoModel> cessoes = pessoaPublica.getListCessao();
	if (!cessoes.isEmpty()) {
	    // Sorting by "dataInicio" in descending order puts the most recent cession first. Only
	    // that one is checked; older open cessions are ignored.
	    cessoes = Ordenador.ordenarDesc(cessoes, new String[] { "dataInicio" });
	    SrhPessoaPublicaCessaoModel ultimaCessao = cessoes.iterator().next();
	    // before is strict, so a cession ending exactly on the month's first day counts as
	    // finished.
	    if (ultimaCessao.getDataFim() == null || formulario.getCompetencia().getPrimeiroDia().before(ultimaCessao.getDataFim())) {
		return ultimaCessao.getDataInicio();
	    }
	}
	return pessoaPublica.getDataInicio();
    }

    /**
     * Same rules as the pensioner version, but it reads the retirement termination.
     */
    private Date tratarDataSituacaoFuncionalAposentado(SrhTerminoAposentadoriaModel terminoAposentadoria,
	    SrhPessoaPublicaModel pessoaPublica) {
	if (terminoAposentadoria != null && terminoAposentadoria.estaAtivaNaData(formulario.getCompetencia().getUltimoDia())) {
	    return terminoAposentadoria.getDtTermino();
	}
	List<SrhPessoaPublicaCessaoModel> cessoes = pessoaPublica.getListCessao();
	if (!cessoes.isEmpty()) {
	    cessoes = Ordenador.ordenarDesc(cessoes, new String[] { "dataInicio" });
	    SrhPessoaPublicaCessaoModel ultimaCessao = cessoes.iterator().next();
	    if (ultimaCessao.getDataFim() == null || formulario.getCompetencia().getPrimeiroDia().before(ultimaCessao.getDataFim())) {
		return ultimaCessao.getDataInicio();
	    }
	}
	return pessoaPublica.getDataInicio();
    }

    /**
     * Precedence is termination, then license, then open cession. A pensioner who is both licensed
     * and under an open cession gets "1".
     */
    private String tratarSituacaoFuncionalPensionista(SrhTerminoPensaoModel terminoPensao, SrhPessoaPublicaModel pessoaPublica) {
	if (terminoPensao != null && terminoPensao.estaAtivaNaData(formulario.getCompetencia().getUltimoDia())) {
	    return "3";
	}
	// ehLicenciado takes no competence date, so this test does not depend on the chosen month.
	if (pessoaPublica.ehLicenciado()) {
	    return "1";
	}
	// The cession test matches the one in tratarDataSituacaoFuncionalPensionista, so code "2"
	// comes with that cession's start date.
	List<SrhPessoaPublicaCessaoModel> cessoes = pessoaPublica.getListCessao();
	if (!cessoes.isEmpty()) {
	    cessoes = Ordenador.ordenarDesc(cessoes, new String[] { "dataInicio" });
	    SrhPessoaPublicaCessaoModel ultimaCessao = cessoes.iterator().next();
	    if (ultimaCessao.getDataFim() == null || formulario.getCompetencia().getPrimeiroDia().before(ultimaCessao.getDataFim())) {
		return "2";
	    }
	}
	return "0";
    }

    /**
     * Same decision order as the pensioner version: termination "3", license "1", open latest
     * cession "2", otherwise "0".
     */
    private String tratarSituacaoFuncionalAposentado(SrhTerminoAposentadoriaModel terminoAposentadoria, SrhPessoaPublicaModel pessoaPublica) {
	if (terminoAposentadoria != null && terminoAposentadoria.estaAtivaNaData(formulario.getCompetencia().getUltimoDia())) {
	    return "3";
	}
	if (pessoaPublica.ehLicenciado()) {
	    return "1";
	}
	List<SrhPessoaPublicaCessaoModel> cessoes = pessoaPublica.getListCessao();
	if (!cessoes.isEmpty()) {
	    cessoes = Ordenador.ordenarDesc(cessoes, new String[] { "dataInicio" });
	    SrhPessoaPublicaCessaoModel ultimaCessao = cessoes.iterator().next();
	    if (ultimaCessao.getDataFim() == null || formulario.getCompetencia().getPrimeiroDia().before(ultimaCessao.getDataFim())) {
		return "2";
	    }
	}
	return "0";
    }

    /**
     * "S" whenever a permanence bonus start date exists, whatever its value relative to the
     * competence.
     */
    private String tratarAbonoPermanencia(Date dataInicioAbonoPermanencia) {
	if (dataInicioAbonoPermanencia == null) {
	    return "N";
	}
	return "S";
    }

    /**
     * The description of the termination reason, only when the termination is in force on the
     * month's last day and has a reason type. Otherwise null.
     */
    private String tratarMotivoExclusaoPensionista(SrhTerminoPensaoModel terminoPensao) {
	if (terminoPensao != null && terminoPensao.estaAtivaNaData(formulario.getCompetencia().getUltimoDia())
		&& terminoPensao.getTipoMotivoTerminoPensao() != null) {
	    return terminoPensao.getTipoMotivoTerminoPensao().getDescription();
	}
	return null;
    }

    /**
     * The retirement termination reason's description when in force on the month's last day. This
     * version reads getTipoMotivo without a null test.
     */
    private String tratarMotivoExclusaoAposentado(SrhTerminoAposentadoriaModel terminoAposentadoria) {
	if (terminoAposentadoria != null && terminoAposentadoria.estaAtivaNaData(formulario.getCompetencia().getUltimoDia())) {
	    return terminoAposentadoria.getTipoMotivo().getDescription();
	}
	return null;
    }

    /**
     * The rescission reason's description when the rescission is in force on the month's last day,
     * otherwise null.
     */
    private String tratarMotivoExclusao(SrhRescisaoModel rescisao) {
	if (rescisao != null && rescisao.estaAtivaNaData(formulario.getCompetencia().getUltimoDia())) {
	    return rescisao.getTpMotivo().getDescription();
	}
	return null;
    }

    /**
     * The rescission date when in force on the month's last day, otherwise null. This matches the
     * "S" or "N" answer of tratarExcluidoExonerado.
     */
    private Date tratarDataExclusao(SrhRescisaoModel rescisao) {
	if (rescisao != null && rescisao.estaAtivaNaData(formulario.getCompetencia().getUltimoDia())) {
	    return rescisao.getDtRescisao();
	}
	return null;
    }

    /**
     * "S" only when a retirement termination exists and is in force on the competence's last day.
     */
    private String tratarExcluidoExoneradoAposentado(SrhTerminoAposentadoriaModel terminoAposentadoria) {
	if (terminoAposentadoria != null && terminoAposentadoria.estaAtivaNaData(formulario.getCompetencia().getUltimoDia())) {
	    return "S";
	}
	return "N";
    }

    /**
     * "S" only when a rescission exists and is in force on the competence's last day.
     */
    private String tratarExcluidoExonerado(SrhRescisaoModel rescisao) {
	if (rescisao != null && rescisao.estaAtivaNaData(formulario.getCompetencia().getUltimoDia())) {
	    return "S";
	}
	return "N";
    }

    /**
     * Same fallback chain as the retiree and pensioner versions: rescission date, then the start
     * of the open latest cession, then the person's start date.
     */
    private Date tratarDataSituacaoFuncional(SrhRescisaoModel rescisao, SrhPessoaPublicaModel pessoaPublica) {
	if (rescisao != null && rescisao.estaAtivaNaData(formulario.getCompetencia().getUltimoDia())) {
	    return rescisao.getDtRescisao();
	}
	List<SrhPessoaPublicaCessaoModel> cessoes = pessoaPublica.getListCessao();
	if (!cessoes.isEmpty()) {
	    cessoes = Ordenador.ordenarDesc(cessoes, new String[] { "dataInicio" });
	    SrhPessoaPublicaCessaoModel ultimaCessao = cessoes.iterator().next();
	    if (ultimaCessao.getDataFim() == null || formulario.getCompetencia().getPrimeiroDia().before(ultimaCessao.getDataFim())) {
		return ultimaCessao.getDataInicio();
	    }
	}
	return pessoaPublica.getDataInicio();
    }

    /**
     * Code "3" here depends on the rescission passed in. When that is null, only the license and
     * cession tests remain.
     */
    private String tratarSituacaoFuncional(SrhRescisaoModel rescisao, SrhPessoaPublicaModel pessoaPublica) {
	if (rescisao != null && rescisao.estaAtivaNaData(formulario.getCompetencia().getUltimoDia())) {
	    return "3";
	}
	if (pessoaPublica.ehLicenciado()) {
	    return "1";
	}
	List<SrhPessoaPublicaCessaoModel> cessoes = pessoaPublica.getListCessao();
	if (!cessoes.isEmpty()) {
	    cessoes = Ordenador.ordenarDesc(cessoes, new String[] { "dataInicio" });
	    SrhPessoaPublicaCessaoModel ultimaCessao = cessoes.iterator().next();
	    if (ultimaCessao.getDataFim() == null || formulario.getCompetencia().getPrimeiroDia().before(ultimaCessao.getDataFim())) {
		return "2";
	    }
	}
	return "0";
    }

    /**
     * Name of the workplace in force at the last instant of the competence, or an empty string
     * when there is none.
     */
    private String tratarNomeLotacao(SrhPessoaPublicaModel pessoaPublica) {
	SrhPessoaPublicaLocalExercicioModel ppLocalExercicio = pessoaPublica
		.getLocalExercicioPorUltimoInstanteDaCompetencia(formulario.getCompetencia().getUltimoDia());
	if (ppLocalExercicio == null) {
	    return "";
	}
	return ppLocalExercicio.getLocalExercicio().getLocal().getNome();
    }

    /**
     * Unit name from the same place of work as tratarNomeLotacao, or an empty string when there is
     * none.
     */
    private String tratarNomeUnidade(SrhPessoaPublicaModel pessoaPublica) {
	SrhPessoaPublicaLocalExercicioModel ppLocalExercicio = pessoaPublica
		.getLocalExercicioPorUltimoInstanteDaCompetencia(formulario.getCompetencia().getUltimoDia());
	if (ppLocalExercicio == null) {
	    return "";
	}
	return ppLocalExercicio.getLocalExercicio().getUnidade().getNome();
    }

    /**
     * Organ name from the same place of work, or an empty string when there is none.
     */
    private String tratarNomeOrgao(SrhPessoaPublicaModel pessoaPublica) {
	SrhPessoaPublicaLocalExercicioModel ppLocalExercicio = pessoaPublica
		.getLocalExercicioPorUltimoInstanteDaCompetencia(formulario.getCompetencia().getUltimoDia());
	if (ppLocalExercicio == null) {
	    return "";
	}
	return ppLocalExercicio.getLocalExercicio().getOrgao().getNome();
    }

    /**
     * A retiree with a non-empty stored job description gets the stored job code, trimmed.
     * Everyone else gets the id of the job in force at the end of the competence, or an empty
     * string when there is none. This test mirrors tratarCargo, so the code and the name come from
     * the same source.
     */
    private String tratarIdCargo(SrhPessoaPublicaModel pessoaPublica) {
	if (pessoaPublica.isAposentado()) {
	    SrhAposentadoModel aposentado = (SrhAposentadoModel) pessoaPublica;
	    if (!TreatNull.getString(aposentado.getDescricaoCargo()).isEmpty()) {
		return aposentado.getCodigoCargo().trim();
	    }
	}
	SrhCargoModel cargo = pessoaPublica.getCargoPorUltimoInstanteDaCompetencia(formulario.getCompetencia().getUltimoDia());
	if (cargo == null) {
	    return "";
	}
	return cargo.getIdSrhCargo().toString();
    }

    /**
     * Same choice as tratarIdCargo but returns the name: the stored description, trimmed, for such
     * retirees, otherwise the name of the job in force at the end of the competence.
     */
    private String tratarCargo(SrhPessoaPublicaModel pessoaPublica) {
	if (pessoaPublica.isAposentado()) {
	    SrhAposentadoModel aposentado = (SrhAposentadoModel) pessoaPublica;
	    if (!TreatNull.getString(aposentado.getDescricaoCargo()).isEmpty()) {
		return aposentado.getDescricaoCargo().trim();
	    }
	}
	SrhCargoModel cargo = pessoaPublica.getCargoPorUltimoInstanteDaCompetencia(formulario.getCompetencia().getUltimoDia());
	if (cargo == null) {
	    return "";
	}
	return cargo.getNmCargo();
    }

    /**
     * An empty string when there is no birth city. The UF column below uses the same test.
     */
    private String tratarCidadeNascimento(SrhPessoaFisicaModel pessoa) {
	if (pessoa.getCidadeNascimento() == null) {
	    return "";
	}
	return pessoa.getCidadeNascimento().getNome();
    }

    /**
     * The birth state comes from the birth city, so both fields are empty together.
     */
    private String tratarUfNascimento(SrhPessoaFisicaModel pessoa) { 
	if (pessoa.getCidadeNascimento() == null) {
	    return "";
	}
	return pessoa.getCidadeNascimento().getUf();
    }

    /**
     * Education and civil status are fetch-joined by the query, and an empty string stands for a
     * missing value.
     */
    private String tratarEscolaridade(SrhPessoaFisicaModel pessoa) {
	if (pessoa.getFormacao() == null) {
	    return "";
	}
	return pessoa.getFormacao().getNome();
    }

    private String tratarEstadoCivil(SrhPessoaFisicaModel pessoa) {
	if (pessoa.getEstadoCivil() == null) {
	    return "";
	}
	return pessoa.getEstadoCivil().getNome();
    }

    /**
     * Any value other than male or female, null included, becomes a single space that fills the
     * width-1 column.
     */
    private String tratarSexo(SrhPessoaFisicaModel pessoa) {
	String sexo = " ";
	if (TpSexoType.MASC.equals(pessoa.getTpSexo())) {
	    sexo = "M";
	} else if (TpSexoType.FEM.equals(pessoa.getTpSexo())) {
	    sexo = "F";
	}
	return sexo;
    }

    /**
     * Fetch joins load the physical person, civil status, education and birth city along with each
     * person, because the tratar* helpers read all four. The inner join on previdencia keeps only
     * persons that have one.
     */
    private List<SrhPessoaPublicaModel> buscarPessoas(Conexao conexao) {
	ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
	consulta.concatenar(" SELECT pessoaPublica ");
	consulta.concatenar(" FROM SrhPessoaPublicaModel pessoaPublica ");
	consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
	consulta.concatenar(" JOIN pessoaPublica.previdencia previdencia ");
	consulta.concatenar(" LEFT JOIN FETCH pessoaFisica.estadoCivil estadoCivil ");
	consulta.concatenar(" LEFT JOIN FETCH pessoaFisica.formacao formacao ");
	consulta.concatenar(" LEFT JOIN FETCH pessoaFisica.cidadeNascimento cidadeNascimento ");
	consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
	consulta.adicionarParametro("codEntidade", sessao.getCodEntidade());
	consulta.concatenar(" AND previdencia.tpPrevidencia = :tpPrevidenciaPropria ");
	consulta.adicionarParametro("tpPrevidenciaPropria", TpPrevidenciaType.RPPS);
	// The form's filter for the selected person types is added as raw text right after a
	// condition. For the query to stay valid, it must be empty or start with its own connective.
	consulta.concatenar(formulario.obterFiltroTodosTiposPessoaPublicaSelecionados());
	// Drops anyone with an uncancelled calculation in the competence's month and year, keeping
	// only people not processed in that month.
	consulta.concatenar(" AND NOT EXISTS ( ");
	consulta.concatenar("     SELECT 1 ");
	consulta.concatenar("     FROM SrhCalculoModel calculo ");
	consulta.concatenar("     JOIN calculo.competencia competencia ");
	consulta.concatenar("     JOIN calculo.execucao execucao ");
	consulta.concatenar("     WHERE calculo.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
	consulta.concatenar("     AND execucao.dataCancelamento IS NULL ");
	consulta.concatenar("     AND competencia.nrMesCompetencia = :mes ");
	consulta.concatenar("     AND competencia.nrAnoCompetencia = :ano ");
	consulta.adicionarParametro("mes", formulario.getCompetencia().getMes());
	consulta.adicionarParametro("ano", formulario.getCompetencia().getAno());
	consulta.concatenar(" )");
	// Keeps a person when there is no un-reinstated rescission dated after the competence's last
	// day, or when some un-reinstated rescission falls inside the previous competence. Example:
	// for competence M, a rescission in M-1 keeps the person, while a rescission only after the
	// end of M, with none in M-1, drops them.
	consulta.concatenar(" AND ( ");
	consulta.concatenar("     NOT EXISTS ( ");
	consulta.concatenar("         SELECT res ");
	consulta.concatenar("         FROM SrhRescisaoModel res ");
	consulta.concatenar("         WHERE res.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
	consulta.concatenar("         AND res.dtRescisao > :ultimoDiaCompetencia ");
	consulta.concatenar("         AND res.reintegracaoMatricula.idReintegracaoMatricula IS NULL ");
	consulta.concatenar("     )");
	consulta.concatenar("     OR");
	consulta.concatenar("     EXISTS ( ");
	consulta.concatenar("         SELECT res ");
	consulta.concatenar("         FROM SrhRescisaoModel res ");
	consulta.concatenar("         WHERE res.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
	consulta.concatenar("         AND res.dtRescisao >= :primeiroDiaCompetenciaAnterior ");
	consulta.concatenar("         AND res.dtRescisao <= :ultimoDiaCompetenciaAnterior ");
	consulta.concatenar("         AND res.reintegracaoMatricula.idReintegracaoMatricula IS NULL ");
	consulta.concatenar("     )");
	consulta.concatenar(" )");
	// The three dates come from the form's competence and from its previous competence, matching
	// the placeholders above.
	consulta.adicionarParametro("ultimoDiaCompetencia", formulario.getCompetencia().getUltimoDia());
	consulta.adicionarParametro("primeiroDiaCompetenciaAnterior", formulario.getCompetencia().getCompetenciaAnterior().getPrimeiroDia());
	consulta.adicionarParametro("ultimoDiaCompetenciaAnterior", formulario.getCompetencia().getCompetenciaAnterior().getUltimoDia());
	return conexao.buscar(consulta);
    }

    /**
     * Fetches the pensioner's termination record through buscarResultadoUnico. Every caller
     * accepts a null result.
     */
    private SrhTerminoPensaoModel obterTerminoPensao(Integer idPessoaPublica, Conexao conexao) {
	ConsultaComParametros consulta = new ConsultaComParametros(SrhTerminoPensaoModel.class);
	consulta.concatenar(" SELECT ter FROM SrhTerminoPensaoModel ter");
	consulta.concatenar("   JOIN ter.pensionista p");
	consulta.concatenar(" WHERE p.idPessoaPublica = :idPessoaPublica");
	consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
	return (SrhTerminoPensaoModel) conexao.buscarResultadoUnico(consulta);
    }

    /**
     * Same lookup for a retiree's termination, joined through the retiree by the same id.
     */
    private SrhTerminoAposentadoriaModel obterTerminoAposentadoria(Integer idPessoaPublica, Conexao conexao) {
	ConsultaComParametros consulta = new ConsultaComParametros(SrhTerminoAposentadoriaModel.class);
	consulta.concatenar(" SELECT ter FROM SrhTerminoAposentadoriaModel ter");
	consulta.concatenar("   JOIN ter.aposentado apo");
	consulta.concatenar(" WHERE apo.idPessoaPublica = :idPessoaPublica");
	consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
	return (SrhTerminoAposentadoriaModel) conexao.buscarResultadoUnico(consulta);
    }

}
