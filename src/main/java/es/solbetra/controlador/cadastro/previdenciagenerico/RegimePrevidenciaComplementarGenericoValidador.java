/*
 * Checks the generic RPC registration form tab by tab: Convênio, Participante, Patrocinador, Verba
 * and Exportação. Each check writes its findings into one shared ErrosPorAba. validar turns all
 * findings into a single error in EsMensagens, and only when at least one was found. The other two
 * public methods use the connection and the search service to count linked matrículas. They block
 * deleting the whole convênio, or removing persisted participant types that are still in use. Each
 * returns a message, or null when nothing blocks the action.
 */
package es.solbetra.controlador.cadastro.previdenciagenerico;

import es.brucutu.front.mensagem.EsMensagens;
import es.dao.Conexao;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoParticipanteModel;
import es.solbetra.servicos.rpc.generico.SrhBuscarRegimePrevidenciaComplementarGenericoServico;
import es.solbetra.types.TpRpcContribuicaoParticipanteType;
import es.solbetra.types.TpRpcLayoutConvenioType;
import es.solbetra.types.TpSimNaoType;

import java.util.ArrayList;
import java.util.List;

/**
 * Regras de validação do cadastro de RPC Genérico: obrigatoriedade dos campos de
 * cada aba, agrupando os erros por aba em uma única mensagem.
 */
public class RegimePrevidenciaComplementarGenericoValidador {

    /**
     * Returns an EsMensagens with no error when every check passes.
     */
    public EsMensagens validar(FormularioRegimePrevidenciaComplementarGenerico formulario) {

        EsMensagens esMensagens = new EsMensagens();
        ErrosPorAba erros = new ErrosPorAba();

        validarConvenio(formulario, erros);

        validarParticipantes(formulario, erros);

        validarPatrocinador(formulario, erros);

        validarVerbas(formulario, erros);

        validarExportacao(formulario, erros);

        // Skipping this when nothing was collected keeps an empty message out of the result.
        if (!erros.estaVazio()) {
            esMensagens.adicionarNovoErro(erros.montarMensagem());
        }

        return esMensagens;
    }

    private void validarConvenio(FormularioRegimePrevidenciaComplementarGenerico formulario, ErrosPorAba erros) {
        if (formulario.getTpLayoutConvenio() == null) {
            erros.naoNulo("Convênio", "Tipo do layout");
        }
        // Trimming first means a description made only of spaces counts as missing.
        if (formulario.getDescricaoConvenio() == null || formulario.getDescricaoConvenio().trim().isEmpty()) {
            erros.naoNulo("Convênio", "Descrição do convênio");
        }
        if (formulario.getCodPessoaJuridica() == null) {
            erros.naoNulo("Convênio", "CNPJ da entidade");
        }
        if (formulario.getAtivo() == null) {
            erros.naoNulo("Convênio", "Ativo");
        }
        // A null competência fails both this check and the year check below, so it reports two
        // missing fields.
        if (formulario.getCompetenciaInicioVigencia() == null
                || formulario.getCompetenciaInicioVigencia().getMes() == null) {
            erros.naoNulo("Convênio", "Mês da data de vigência");
        }
        if (formulario.getCompetenciaInicioVigencia() == null
                || formulario.getCompetenciaInicioVigencia().getAno() == null) {
            erros.naoNulo("Convênio", "Ano da data de vigência");
        }
    }

    private void validarPatrocinador(FormularioRegimePrevidenciaComplementarGenerico formulario, ErrosPorAba erros) {
        if (formulario.getCodPatrocinador() == null) {
            erros.naoNulo("Patrocinador", "Código do patrocinador");
        }
        // The custom ceiling value is required only when the flag is NAO. When the flag is SIM,
        // the value is not checked at all.
        if (formulario.getUtilizarTetoRgpsVigente() == null) {
            erros.naoNulo("Patrocinador", "Utilizar teto RGPS vigente");
        } else if (formulario.getUtilizarTetoRgpsVigente().equals(TpSimNaoType.NAO)
                && formulario.getVlTetoPersonalizado() == null) {
            erros.naoNulo("Patrocinador", "Valor teto personalizado");
        }
    }

    private void validarExportacao(FormularioRegimePrevidenciaComplementarGenerico formulario, ErrosPorAba erros) {
        // Stops at once when there is no layout, which validarConvenio already reports, or when
        // the layout has no export tab. In that case none of the export fields are required.
        if (formulario.getTpLayoutConvenio() == null || !formulario.getTpLayoutConvenio().isPossuiAbaExportacao()) {
            return;
        }

        // Código Cliente is required only for the PREVCOM layout. The other four fields apply to
        // every layout that has the export tab.
        if (TpRpcLayoutConvenioType.PREVCOM.equals(formulario.getTpLayoutConvenio())
                && (formulario.getCodCliente() == null || formulario.getCodCliente().trim().isEmpty())) {
            erros.naoNulo("Exportação", "Código Cliente");
        }
        if (formulario.getPopulacao() == null || formulario.getPopulacao().trim().isEmpty()) {
            erros.naoNulo("Exportação", "População");
        }
        if (formulario.getOrgao() == null || formulario.getOrgao().trim().isEmpty()) {
            erros.naoNulo("Exportação", "Órgão");
        }
        if (formulario.getUo() == null || formulario.getUo().trim().isEmpty()) {
            erros.naoNulo("Exportação", "U.O.");
        }
        if (formulario.getPv() == null || formulario.getPv().trim().isEmpty()) {
            erros.naoNulo("Exportação", "P.V.");
        }
    }

    /**
     * Cada campo faltante é identificado pelo código do tipo de participante a que
     * pertence, dentro da aba Participante.
     *
     * A alíquota é obrigatória apenas para os tipos de contribuição que a usam.
     */
    private void validarParticipantes(FormularioRegimePrevidenciaComplementarGenerico formulario, ErrosPorAba erros) {
        // The list must not be null, since isEmpty is called on it directly.
        List<RegimePrevidenciaComplementarGenericoParticipanteModelView> participantes = formulario.getParticipantesVigentes();

        // An empty list gives one message and skips every per-row check.
        if (participantes.isEmpty()) {
            erros.adicionar("Participante", "Informe ao menos um tipo de participante.");
            return;
        }

        List<Integer> codigosJaUsados = new ArrayList<>();

        for (RegimePrevidenciaComplementarGenericoParticipanteModelView participante : participantes) {
            // Used as the suffix in each row message. For example, code 3 gives "tipo de
            // participante 3", and a null code gives "novo tipo de participante".
            String identificacao = participante.getCodParticipante() == null
                    ? "novo tipo de participante" : "tipo de participante " + participante.getCodParticipante();

            if (participante.getCodParticipante() == null) {
                erros.naoNulo("Participante", "Código do tipo de participante");
            } else if (codigosJaUsados.contains(participante.getCodParticipante())) {
                erros.adicionar("Participante", "Código de tipo de participante repetido: " + participante.getCodParticipante() + ".");
            } else {
                codigosJaUsados.add(participante.getCodParticipante());
            }

            if (participante.getDescricaoParticipante() == null || participante.getDescricaoParticipante().trim().isEmpty()) {
                erros.naoNulo("Participante", "Nome do " + identificacao);
            }
            if (participante.getAtivo() == null) {
                erros.naoNulo("Participante", "Ativo do " + identificacao);
            }
            // Origem da data de adesão e data de ingresso.
            if (participante.getEhDataAdesaoPorMatricula() == null) {
                // The else branch means that when the origin itself is missing, only that is
                // reported. The ingress date is not checked in that case.
                erros.naoNulo("Participante", "Origem da data de adesão do " + identificacao);
            } else if (TpSimNaoType.NAO.equals(participante.getEhDataAdesaoPorMatricula())
                    && participante.getDtIngressoAdesao() == null) {
                // Quando a adesão não é por matrícula, a data de ingresso é obrigatória.
                erros.naoNulo("Participante", "Data de ingresso da adesão do " + identificacao);
            }
            if (participante.getValidarTetoInss() == null) {
                erros.naoNulo("Participante", "Teto INSS do " + identificacao);
            }

            // Contrapartida patronal é atributo do tipo de participante, não por contribuição.
            if (participante.getPossuiContrapartidaPatronal() == null) {
                erros.naoNulo("Participante", "Contrapartida patronal do " + identificacao);
            }

            if (participante.getTpContribuicao() == null) {
                erros.naoNulo("Participante", "Tipo de contribuição do " + identificacao);
            } else if (participante.isContribuicaoEditavel() && participante.getContribuicao() == null) {
                erros.naoNulo("Participante", "Alíquota do " + identificacao);
            }

            // Os tipos de contribuição individuais só são permitidos quando a adesão é
            // por matrícula.
            if (!TpSimNaoType.SIM.equals(participante.getEhDataAdesaoPorMatricula())
                    && (TpRpcContribuicaoParticipanteType.PERCENTUAL_INDIVIDUAL.equals(participante.getTpContribuicao())
                            || TpRpcContribuicaoParticipanteType.VALOR_FIXO_INDIVIDUAL.equals(participante.getTpContribuicao()))) {
                erros.adicionar("Participante",
                        "O tipo de contribuição \"" + participante.getTpContribuicao().getDescricao()
                        + "\" só é permitido quando a adesão for por matrícula (Sim) do " + identificacao + ".");
            }
        }
    }

    private void validarVerbas(FormularioRegimePrevidenciaComplementarGenerico formulario, ErrosPorAba erros) {
        // An empty verba list is accepted, unlike the participant list.
        List<Integer> verbasJaUsadas = new ArrayList<>();

        // Repeats are detected by idVerba, but the message shows nrVerba. A row whose verba was
        // never loaded has a null idVerba and falls into the missing branch.
        for (RegimePrevidenciaComplementarGenericoVerbaModelView verba : formulario.getVerbasVigentes()) {
            if (verba.getIdVerba() == null) {
                erros.naoNulo("Verba", "Verba");
            } else if (verbasJaUsadas.contains(verba.getIdVerba())) {
                erros.adicionar("Verba", "Verba repetida: " + verba.getNrVerba() + ".");
            } else {
                verbasJaUsadas.add(verba.getIdVerba());
            }
            if (verba.getTpNaturezaPrevCom() == null) {
                // When nrVerba is null the text ends in "Natureza da verba " with a trailing space
                // and no number.
                erros.naoNulo("Verba", "Natureza da verba " + (verba.getNrVerba() == null ? "" : verba.getNrVerba()));
            }
        }
    }

    /**
     * Um RPC Genérico não pode ser excluído enquanto houver matrícula vinculada a
     * ele. Quando vinculado, a exclusão é barrada com mensagem explicativa.
     *
     * @return mensagem de bloqueio, ou {@code null} quando não há vínculo e a
     *         exclusão pode prosseguir.
     */
    public String validarExclusaoDoConvenio(Conexao conexao, FormularioRegimePrevidenciaComplementarGenerico formulario) {
        // A form without an id has nothing persisted yet, so there is nothing to count.
        if (formulario.getIdRpcGenerico() == null) {
            return null;
        }
        // One count query against the connection decides the outcome.
        int matriculasVinculadas = new SrhBuscarRegimePrevidenciaComplementarGenericoServico(conexao)
                .contarMatriculasVinculadasAoConvenio(formulario.getIdRpcGenerico());
        if (matriculasVinculadas == 0) {
            return null;
        }
        // The message carries <b> tags and \n breaks for display. For a count of 4 it reads
        // "Existem 4 matrículas vinculadas a ele ...".
        return "<b>Não é possível excluir o Convênio.</b>\nExistem " + descreverMatriculas(matriculasVinculadas)
                + " a ele (Pessoa Pública > Vínculos > Outros).\nA exclusão só poderá ser realizada caso não tenha nenhum vínculo.";
    }

    /**
     * Um tipo de participante já persistido não pode ser removido enquanto houver
     * matrícula vinculada a ele. Compara os participantes persistidos com os que
     * permanecem vigentes no formulário e barra a remoção de um participante em uso.
     *
     * @return mensagem de bloqueio, ou {@code null} quando nenhuma remoção em curso
     *         toca um participante vinculado e o salvar pode prosseguir.
     */
    public String validarRemocaoDeParticipantesEmUso(Conexao conexao, FormularioRegimePrevidenciaComplementarGenerico formulario) {
        // A new regime has no persisted participants to remove.
        if (formulario.getIdRpcGenerico() == null) {
            return null;
        }

        // Reloads the stored regime by id, so the comparison is against the database and not the
        // form's own copy.
        SrhRegimePrevidenciaComplementarGenericoModel persistido = (SrhRegimePrevidenciaComplementarGenericoModel) conexao.buscar(
                SrhRegimePrevidenciaComplementarGenericoModel.class, formulario.getIdRpcGenerico());
        // A missing record or a null participant list means there is nothing to compare.
        if (persistido == null || persistido.getParticipantes() == null) {
            return null;
        }

        // Participantes que permanecem vigentes após o salvar.
        List<Integer> idsMantidos = new ArrayList<>();
        // Rows with a null id are new and cannot match a persisted participant, so they are left
        // out.
        for (RegimePrevidenciaComplementarGenericoParticipanteModelView linha : formulario.getParticipantesVigentes()) {
            if (linha.getIdRpcGenericoParticipante() != null) {
                idsMantidos.add(linha.getIdRpcGenericoParticipante());
            }
        }

        SrhBuscarRegimePrevidenciaComplementarGenericoServico servico = new SrhBuscarRegimePrevidenciaComplementarGenericoServico(conexao);

        // Every persisted participant whose id is absent from idsMantidos is treated as being
        // removed by this save.
        for (SrhRegimePrevidenciaComplementarGenericoParticipanteModel participante : persistido.getParticipantes()) {
            if (idsMantidos.contains(participante.getIdRpcGenericoParticipante())) {
                continue;
            }
            // Runs one count query per removed participant. It returns at the first one that has
            // links, so the message names only that participant even if others are also linked.
            int matriculasVinculadas = servico.contarMatriculasVinculadasAoParticipante(participante.getIdRpcGenericoParticipante());
            if (matriculasVinculadas > 0) {
                return "<b>Não é possível remover o tipo de participante \"" + descrever(participante) + "\".</b>\n"
                        + "Existem " + descreverMatriculas(matriculasVinculadas) + " a ele (Pessoa Pública > Vínculos > Outros).\n"
                        + "A remoção só poderá ser realizada caso não tenha nenhum vínculo.";
            }
        }

        return null;
    }

    /**
     * For example, 1 gives "1 matrícula vinculada" and 7 gives "7 matrículas vinculadas". Callers
     * only reach this with a count above zero.
     */
    private String descreverMatriculas(int matriculasVinculadas) {
        return matriculasVinculadas == 1 ? "1 matrícula vinculada" : matriculasVinculadas + " matrículas vinculadas";
    }

    private String descrever(SrhRegimePrevidenciaComplementarGenericoParticipanteModel participante) {
        return participante.getDescricaoParticipante();
    }
}
