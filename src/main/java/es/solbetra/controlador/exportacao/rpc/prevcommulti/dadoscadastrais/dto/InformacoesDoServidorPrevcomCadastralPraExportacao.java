/*
 * Flattens a generic complementary-pension request and its Prevcom agreement into string fields
 * for one export record. The constructor reads the request's public person, participant and
 * natural person, formats dates and codes through the private helpers, and sets several fields to
 * null on purpose. There are no setters, so every value is computed once in the constructor and
 * only read afterwards. validarInformacoes then checks the required fields and returns the
 * collected messages, and identificacaoServidor gives a label for the servant those messages refer
 * to.
 */
package es.solbetra.controlador.exportacao.rpc.prevcommulti.dadoscadastrais.dto;

import es.brucutu.utils.TrataNumero;
import es.brucutu.utils.TreatDate;
import es.model.sgpm.model.Scp55PessoaTelefoneModel;
import es.solbetra.model.SrhFormaPagPessoaPublicaModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoPrevcomModel;
import es.solbetra.model.rpcgenerico.SrhSolicitacaoRpcGenericaModel;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.TpRpcContribuicaoParticipanteType;
import es.solbetra.types.TpSimNaoType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;

/**
 * Every field is private and assigned only in the constructor, so a new instance must be built to
 * reflect changed source data.
 */
public class InformacoesDoServidorPrevcomCadastralPraExportacao {
    private String regimeContratacao; //01 - RPPS, 02 - demais regimes
    private String orgao;
    private String uo;
    private String matricula;
    private String nomeCompleto;
    private String endereco;
    private String numero;
    private String cep;
    private String complemento;
    private String bairro;
    private String uf;
    private String cidade;
    private String telefone;
    private String telefoneCelular;
    private String email;
    private String registroGeral;
    private String orgaoExpedidor;
    private String dataExpedicao;
    private String naturalidade;
    private String cpf;
    private String ctps;
    private String sexo;
    private String estadoCivil;
    private String numeroDependentes;
    private String codigoBanco;
    private String codigoAgencia;
    private String numeroContaCorrente;
    private String dataAtualizacao;
    private String dataAdesao;
    private String dataNascimento;
    private String dataIngresso; // Data de admissão
    private String dataDemissao;
    private String centroCusto;
    private String cargo;
    private String departamento;
    private String secao;
    private String dataNascimentoConjuge;
    private String nomeConjuge;
    private String pv;
    private String instrucao;
    private String formacao; //Formação Acadêmica
    private String classe;
    private String funcao;
    private String unidadeOrgao;
    private String setor;
    private String enderecoFuncional;
    private String numeroEnderecoFuncional;
    private String complementoEnderecoFuncional;
    private String bairroEnderecoFuncional;
    private String cepEnderecoFuncional;
    private String cidadeEnderecoFuncional; //Município
    private String ufEnderecoFuncional;
    private String telefoneFuncional;
    private String celularFuncional;
    private String emailFuncional;
    /**
     * Holds the contribution decimal times 100, rounded half up to a whole number, or "000" when
     * the matricula-based branch matches neither percentual contribution type.
     */
    private String percentualContribuicao;
    /**
     * "N" when the participant's adesão is flagged as per matricula, "S" otherwise.
     */
    private String adesaoAutomatica;

    /**
     * Expects the request to carry a public person with a natural person, and a participant, since
     * these are dereferenced directly; the agreement supplies orgao, uo and pv. Missing optional
     * parts (address, e-mail, payment form, spouse, formação) just leave the matching fields null,
     * and validarInformacoes later reports the required ones.
     */
    public InformacoesDoServidorPrevcomCadastralPraExportacao(SrhSolicitacaoRpcGenericaModel solicitacao,
                                                              SrhRegimePrevidenciaComplementarGenericoPrevcomModel convenioPrevcom) {
        var pp = solicitacao.getPessoaPublica();
        var participante = solicitacao.getParticipante();
        var pessoaFisica = pp.getPessoaFisica();

        // Any previdência type other than RPPS, including null, yields "02", because equals is
        // called on the constant.
        regimeContratacao = TpPrevidenciaType.RPPS.equals(pp.getTpPrevidencia()) ? "01" : "02";
        orgao = convenioPrevcom.getOrgao();
        uo = convenioPrevcom.getUo();
        // Matricula becomes text only when present, so a missing one stays null and is reported,
        // not exported as the string "null".
        matricula = pp.getMatricula() != null ? pp.getMatricula().toString() : null;
        nomeCompleto = pp.getNome();

        var enderecoPrincipal = pessoaFisica.enderecoPrincipal();
        // All seven address fields come from the main address only; without one they stay null and
        // each is reported as missing during validation.
        if (enderecoPrincipal != null) {
            endereco = enderecoPrincipal.getEndereco().getEndereco();
            numero = TrataNumero.soNumero(enderecoPrincipal.getEndereco().getNumero());
            cep = TrataNumero.soNumero(enderecoPrincipal.getEndereco().getCep());
            complemento = enderecoPrincipal.getEndereco().getComplemento();
            bairro = enderecoPrincipal.getEndereco().getBairro() != null ? enderecoPrincipal.getEndereco().getBairro().getNome() : null;
            cidade = enderecoPrincipal.getEndereco().getLocalidade() != null ? enderecoPrincipal.getEndereco().getLocalidade().getNome() : null;
            // UF is read through the same localidade as cidade, so both are null together when the
            // address has no localidade.
            uf = enderecoPrincipal.getEndereco().getLocalidade() != null ? enderecoPrincipal.getEndereco().getLocalidade().getUf().getSigla() : null;
        }

        // The landline is never exported and not validated; only the first celular number found is
        // used.
        telefone = null;
        // The type must be passed in upper case, because recuperarTelefone upper-cases only the
        // stored type before comparing.
        telefoneCelular = recuperarTelefone(pessoaFisica.getPessoaTelefoneCollection(), "CELULAR");

        var emailPrincipal = pessoaFisica.emailPrincipal();
        email = emailPrincipal != null ? emailPrincipal.getEmail() : null;

        registroGeral = pessoaFisica.getRg();
        orgaoExpedidor = montarOrgaoExpedidor(pessoaFisica.getDsRgEmissor(), pessoaFisica.getDsRgUf());
        dataExpedicao = TreatDate.formatar(pessoaFisica.getDtEmissaoRg(), "ddMMyyyy");
        // Naturalidade is the text form of the birth city's UF value, a space, then the city name;
        // without a birth city it stays null.
        naturalidade = pessoaFisica.getCidadeNascimento() != null ? pessoaFisica.getCidadeNascimento().getUf() + " " + pessoaFisica.getCidadeNascimento().getNome() : null;
        cpf = TrataNumero.soNumero(pessoaFisica.getCpf());
        ctps = pessoaFisica.getNrCarteiraTrabalho();
        sexo = pessoaFisica.getTpSexo() != null ? pessoaFisica.getTpSexo().getValue().toString() : null;
        // The civil-status code is read only when an estado civil exists; a null or unmapped code
        // leaves the field null.
        estadoCivil = mapearEstadoCivil(pessoaFisica.getEstadoCivil() != null ? pessoaFisica.getEstadoCivil().getCodEstadoCivil() : null);
        numeroDependentes = null;

        SrhFormaPagPessoaPublicaModel formaPagamento = pp.getFormaPagamentoPessoaPublicaAtual();

        // Bank, agency and account are filled only for a current payment form that has an agency;
        // otherwise all three stay null, and none of them is validated.
        if (formaPagamento != null && formaPagamento.isPossuiAgencia()) {
            codigoBanco = formaPagamento.getAgencia().getPk().getCodBanco().toString();
            codigoAgencia = formaPagamento.getAgencia().getPk().getCodAgencia().toString();
            numeroContaCorrente = TrataNumero.soNumero(formaPagamento.getNrContaBancaria());
        }

        dataAtualizacao = null;

        // The request's own adesão date takes precedence; the participant's ingress date is the
        // fallback when the request has none.
        var dtAdesao = solicitacao.getDtAdesao() != null ? solicitacao.getDtAdesao() : participante.getDtIngressoAdesao();

        dataAdesao = TreatDate.formatar(dtAdesao, "ddMMyyyy");
        dataNascimento = TreatDate.formatar(pessoaFisica.getDataNascimento(), "ddMMyyyy");
        dataIngresso = TreatDate.formatar(pp.getDataInicio(), "ddMMyyyy");
        // Uses the last rescisão, if any, so a servant never dismissed gets a null dismissal date,
        // which validation accepts.
        dataDemissao = pp.obterUltimaRescisao() != null ? TreatDate.formatar(pp.obterUltimaRescisao().getDtRescisao(), "ddMMyyyy") : null;
        centroCusto = null;
        cargo = pp.getCargo() != null ? pp.getCargo().getNmCargo() : null;
        departamento = null;
        secao = null;

        // Spouse data is optional: without a spouse dependent both spouse fields stay null.
        var conjuge = pessoaFisica.getDependentesConjuge();
        if (conjuge != null) {
            dataNascimentoConjuge = TreatDate.formatar(conjuge.getDataNascimento(), "ddMMyyyy");
            nomeConjuge = conjuge.getPessoaFamiliar() != null ? conjuge.getPessoaFamiliar().getNome() : null;
        }

        pv = convenioPrevcom.getPv();

        var formacaoModel = pessoaFisica.getFormacao();
        // The same formação record feeds instrucao, as a mapped code, and formacao, as its name.
        instrucao = mapearInstrucao(formacaoModel != null ? formacaoModel.getCodFormacao() : null);
        formacao = formacaoModel != null ? formacaoModel.getNome() : null;
        classe = null;
        funcao = null;
        unidadeOrgao = null;
        setor = null;
        enderecoFuncional = null;
        numeroEnderecoFuncional = null;
        complementoEnderecoFuncional = null;
        bairroEnderecoFuncional = null;
        cepEnderecoFuncional = null;
        cidadeEnderecoFuncional = null;
        ufEnderecoFuncional = null;
        telefoneFuncional = null;
        celularFuncional = null;
        emailFuncional = null;
        // Starts at "000" so the matricula-based branch still has a value when the contribution
        // type is neither of the two percentual types checked below.
        percentualContribuicao = "000";

        // Matricula-based adesão exports "N" and takes the percentage from the request for
        // individual percentages or from the participant for fixed ones; any other adesão exports
        // "S" with the participant's percentage. In either path a null decimal turns the field
        // null, which validation then reports.
        if(TpSimNaoType.SIM.equals(participante.getEhDataAdesaoPorMatricula())) {
            if (participante.getTpContribuicao().equals(TpRpcContribuicaoParticipanteType.PERCENTUAL_INDIVIDUAL)) {
                percentualContribuicao = formatarPercentual(solicitacao.getVlContribuicao());
            }

            if (participante.getTpContribuicao().equals(TpRpcContribuicaoParticipanteType.PERCENTUAL_FIXO)) {
                percentualContribuicao = formatarPercentual(participante.getContribuicao());
            }

            adesaoAutomatica = "N";
        } else {
            percentualContribuicao = formatarPercentual(participante.getContribuicao());
            adesaoAutomatica = "S";
        }
    }

    /**
     * Joins issuing body and UF as body/UF, where blank means null or only whitespace. For example
     * "SSP" and "ES" give "SSP/ES", "SSP" with a blank UF gives "SSP", and a blank body gives null
     * whatever the UF. Trimming is used only for the test, so the returned text keeps any
     * surrounding spaces.
     */
    private String montarOrgaoExpedidor(String orgaoEmissor, String ufEmissor) {
        if (orgaoEmissor == null || orgaoEmissor.trim().isEmpty()) {
            return null;
        }

        if (ufEmissor == null || ufEmissor.trim().isEmpty()) {
            return orgaoEmissor;
        }

        return orgaoEmissor + "/" + ufEmissor;
    }

    /**
     * Scales the decimal by 100 and rounds half up to an integer string. For example 0.075 becomes
     * 7.500, rounds to 8 and returns "8"; 0.12 returns "12". Null returns null, which replaces the
     * constructor's "000" default.
     */
    private String formatarPercentual(BigDecimal contribuicao) {
        if (contribuicao == null) {
            return null;
        }

        return contribuicao.multiply(BigDecimal.valueOf(100))
                .setScale(0, RoundingMode.HALF_UP)
                .toBigInteger()
                .toString();
    }

    // Converte o código interno de estado civil para o código usado na exportação
    private String mapearEstadoCivil(Integer codEstadoCivil) {
        if (codEstadoCivil == null) {
            return null;
        }

        // Maps six internal codes to export codes, for example 15 to "5" and 25 to "3"; any other
        // code returns null and validarInformacoes reports estado civil as missing.
        return switch (codEstadoCivil) {
            case 5 -> "1";
            case 10 -> "2";
            case 15 -> "5";
            case 20 -> "4";
            case 25 -> "3";
            case 30 -> "7";
            default -> null;
        };

    }
    /**
     * Groups formação codes into two export codes: 35 and 40 give "2", the ten other listed codes
     * give "3", and anything else or null gives null, flagged later as missing instrução.
     */
    private String mapearInstrucao(Integer codFormacao) {
        if (codFormacao == null) {
            return null;
        }

        return switch (codFormacao) {
            case 5, 10, 15, 20, 25, 30, 45, 50, 55, 60 -> "3";
            case 35, 40 -> "2";
            default -> null;
        };
    }

    /**
     * Walks the phones in collection order and returns the first whose number is non-null and
     * whose upper-cased type name equals tipo, passing that number through TrataNumero.soNumero.
     * Returns null when none matches; the collection is iterated directly, so it must not be null.
     */
    private String recuperarTelefone(Collection<Scp55PessoaTelefoneModel> pessoaTelefoneCollection, String tipo) {
        for (var pessoaTelefone : pessoaTelefoneCollection) {
            if (pessoaTelefone.getNumero() != null
                    && pessoaTelefone.getTipoTelefone().getTipoTelefone().toUpperCase().equals(tipo)) {
                return TrataNumero.soNumero(pessoaTelefone.getNumero());
            }
        }

        return null;
    }

    public String getRegimeContratacao() {
        return regimeContratacao;
    }

    public String getOrgao() {
        return orgao;
    }

    public String getUo() {
        return uo;
    }

    public String getMatricula() {
        return matricula;
    }

    public String getNomeCompleto() {
        return nomeCompleto;
    }

    public String getEndereco() {
        return endereco;
    }

    public String getNumero() {
        return numero;
    }

    public String getCep() {
        return cep;
    }

    public String getComplemento() {
        return complemento;
    }

    public String getBairro() {
        return bairro;
    }

    public String getUf() {
        return uf;
    }

    public String getCidade() {
        return cidade;
    }

    public String getTelefone() {
        return telefone;
    }

    public String getTelefoneCelular() {
        return telefoneCelular;
    }

    public String getEmail() {
        return email;
    }

    public String getRegistroGeral() {
        return registroGeral;
    }

    public String getOrgaoExpedidor() {
        return orgaoExpedidor;
    }

    public String getDataExpedicao() {
        return dataExpedicao;
    }

    public String getNaturalidade() {
        return naturalidade;
    }

    public String getCpf() {
        return cpf;
    }

    public String getCtps() {
        return ctps;
    }

    public String getSexo() {
        return sexo;
    }

    public String getEstadoCivil() {
        return estadoCivil;
    }

    public String getNumeroDependentes() {
        return numeroDependentes;
    }

    public String getCodigoBanco() {
        return codigoBanco;
    }

    public String getCodigoAgencia() {
        return codigoAgencia;
    }

    public String getNumeroContaCorrente() {
        return numeroContaCorrente;
    }

    public String getDataAtualizacao() {
        return dataAtualizacao;
    }

    public String getDataAdesao() {
        return dataAdesao;
    }

    public String getDataNascimento() {
        return dataNascimento;
    }

    public String getDataIngresso() {
        return dataIngresso;
    }

    public String getDataDemissao() {
        return dataDemissao;
    }

    public String getCentroCusto() {
        return centroCusto;
    }

    public String getCargo() {
        return cargo;
    }

    public String getDepartamento() {
        return departamento;
    }

    public String getSecao() {
        return secao;
    }

    public String getDataNascimentoConjuge() {
        return dataNascimentoConjuge;
    }

    public String getNomeConjuge() {
        return nomeConjuge;
    }

    public String getPv() {
        return pv;
    }

    public String getInstrucao() {
        return instrucao;
    }

    public String getFormacao() {
        return formacao;
    }

    public String getClasse() {
        return classe;
    }

    public String getFuncao() {
        return funcao;
    }

    public String getUnidadeOrgao() {
        return unidadeOrgao;
    }

    public String getSetor() {
        return setor;
    }

    public String getEnderecoFuncional() {
        return enderecoFuncional;
    }

    public String getNumeroEnderecoFuncional() {
        return numeroEnderecoFuncional;
    }

    public String getComplementoEnderecoFuncional() {
        return complementoEnderecoFuncional;
    }

    public String getBairroEnderecoFuncional() {
        return bairroEnderecoFuncional;
    }

    public String getCepEnderecoFuncional() {
        return cepEnderecoFuncional;
    }

    public String getCidadeEnderecoFuncional() {
        return cidadeEnderecoFuncional;
    }

    public String getUfEnderecoFuncional() {
        return ufEnderecoFuncional;
    }

    public String getTelefoneFuncional() {
        return telefoneFuncional;
    }

    public String getCelularFuncional() {
        return celularFuncional;
    }

    public String getEmailFuncional() {
        return emailFuncional;
    }

    public String getPercentualContribuicao() {
        return percentualContribuicao;
    }
    public String getAdesaoAutomatica() {
        return adesaoAutomatica;
    }

    /**
     * Checks each required field for null or empty text and appends one line per failure, so an
     * empty result means the record passed. Fields the constructor always sets to null, and
     * optional ones such as bank data, CTPS, dismissal date and spouse data, are not checked.
     * Complemento is required here, so an address without one fails.
     */
    public String validarInformacoes() {
        StringBuilder erros = new StringBuilder();

        if (this.regimeContratacao == null || this.regimeContratacao.isEmpty()) {
            erros.append(" - Campo (Regime Contratação) - Não foi possível identificar o valor.\n");
        }

        if (this.orgao == null || this.orgao.isEmpty()) {
            erros.append(" - Campo (Órgão) - Não foi possível identificar o valor.\n");
        }

        if (this.uo == null || this.uo.isEmpty()) {
            erros.append(" - Campo (U.O.) - Não foi possível identificar o valor.\n");
        }

        if (this.matricula == null || this.matricula.isEmpty()) {
            erros.append(" - Campo (Matricula) - Não foi possível identificar o valor.\n");
        }

        if (this.nomeCompleto == null || this.nomeCompleto.isEmpty()) {
            erros.append(" - Campo (Nome Completo) - Não foi possível identificar o valor.\n");
        }

        if (this.endereco == null || this.endereco.isEmpty()) {
            erros.append(" - Campo (Endereço) - Não foi possível identificar o valor.\n");
        }

        if (this.numero == null || this.numero.isEmpty()) {
            erros.append(" - Campo (Número) - Não foi possível identificar o valor.\n");
        }

        if (this.cep == null || this.cep.isEmpty()) {
            erros.append(" - Campo (C.E.P.) - Não foi possível identificar o valor.\n");
        }

        if (this.complemento == null || this.complemento.isEmpty()) {
            erros.append(" - Campo (Complemento) - Não foi possível identificar o valor.\n");
        }

        if (this.bairro == null || this.bairro.isEmpty()) {
            erros.append(" - Campo (Bairro) - Não foi possível identificar o valor.\n");
        }

        if (this.uf == null || this.uf.isEmpty()) {
            erros.append(" - Campo (UF) - Não foi possível identificar o valor.\n");
        }

        if (this.cidade == null || this.cidade.isEmpty()) {
            erros.append(" - Campo (Cidade) - Não foi possível identificar o valor.\n");
        }

        if (this.telefoneCelular == null || this.telefoneCelular.isEmpty()) {
            erros.append(" - Campo (Telefone Celular) - Não foi possível identificar o valor.\n");
        }

        if (this.email == null || this.email.isEmpty()) {
            erros.append(" - Campo (E-Mail) - Não foi possível identificar o valor.\n");
        }

        if (this.registroGeral == null || this.registroGeral.isEmpty()) {
            erros.append(" - Campo (Registro Geral) - Não foi possível identificar o valor.\n");
        }

        if (this.orgaoExpedidor == null || this.orgaoExpedidor.isEmpty()) {
            erros.append(" - Campo (Órgão Expedidor) - Não foi possível identificar o valor.\n");
        }

        if (this.dataExpedicao == null || this.dataExpedicao.isEmpty()) {
            erros.append(" - Campo (Data de Expedição) - Não foi possível identificar o valor.\n");
        }

        if (this.naturalidade == null || this.naturalidade.isEmpty()) {
            erros.append(" - Campo (Naturalidade) - Não foi possível identificar o valor.\n");
        }

        if (this.cpf == null || this.cpf.isEmpty()) {
            erros.append(" - Campo (C.P.F.) - Não foi possível identificar o valor.\n");
        }

        if (this.sexo == null || this.sexo.isEmpty()) {
            erros.append(" - Campo (Sexo) - Não foi possível identificar o valor.\n");
        }

        if (this.estadoCivil == null || this.estadoCivil.isEmpty()) {
            erros.append(" - Campo (Estado Civil) - Não foi possível identificar o valor.\n");
        }

        if (this.dataAdesao == null || this.dataAdesao.isEmpty()) {
            erros.append(" - Campo (Data de Adesão) - Não foi possível identificar o valor.\n");
        }

        if (this.dataNascimento == null || this.dataNascimento.isEmpty()) {
            erros.append(" - Campo (Data de Nascimento) - Não foi possível identificar o valor.\n");
        }

        if (this.dataIngresso == null || this.dataIngresso.isEmpty()) {
            erros.append(" - Campo (Data de Ingresso) - Não foi possível identificar o valor.\n");
        }

        if (this.cargo == null || this.cargo.isEmpty()) {
            erros.append(" - Campo (Cargo) - Não foi possível identificar o valor.\n");
        }

        if (this.instrucao == null || this.instrucao.isEmpty()) {
            erros.append(" - Campo (Instrução) - Não foi possível identificar o valor.\n");
        }

        if (this.percentualContribuicao == null || this.percentualContribuicao.isEmpty()) {
            erros.append(" - Campo (Percentual de Contribuição) - Não foi possível identificar o valor.\n");
        }

        if (this.adesaoAutomatica == null || this.adesaoAutomatica.isEmpty()) {
            erros.append(" - Campo (Adesão Automática) - Não foi possível identificar o valor.\n");
        }

        // Messages come out in field order, each ending with a newline.
        return erros.toString();
    }

    /**
     * Builds a label such as "Matricula : 123 - " followed by the full name; a null matricula or
     * name appears as the text null.
     */
    public String identificacaoServidor() {
        return "Matricula : " + this.matricula + " - " + this.nomeCompleto;
    }
}
