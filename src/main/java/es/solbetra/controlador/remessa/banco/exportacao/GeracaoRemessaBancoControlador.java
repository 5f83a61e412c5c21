/*
 * Backs the bank remittance generation screen. carregarTela fills the view model: defaults on
 * first load, plus selectors for banks, calculation types and person types, and payment group
 * options, all scoped to the session's entity. The calculation and person selectors come from
 * homologated calculation data. gravar runs two validators in order. When both pass, it builds a
 * text summary of the chosen criteria and starts the generation task on a new thread. The only
 * shared state is the DAO. The view also keeps the last loaded month and year, so the next load
 * can tell when the competence changed.
 */
package es.solbetra.controlador.remessa.banco.exportacao;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.seletor.ItemSeletor;
import es.brucutu.front.seletor.SeletorGenerico;
import es.brucutu.utils.TreatNull;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.BancoModel;
import es.solbetra.business.remessabanco.DadoCalculoHomologado;
import es.solbetra.business.remessabanco.GeracaoRemessaBancoBancoobModelView;
import es.solbetra.business.remessabanco.GeracaoRemessaBancoBradesco200ModelView;
import es.solbetra.business.remessabanco.GeracaoRemessaBancoBradesco240ModelView;
import es.solbetra.business.remessabanco.GeracaoRemessaBancoCnab240ModelView;
import es.solbetra.business.remessabanco.GeracaoRemessaBancoCresol240ModelView;
import es.solbetra.business.remessabanco.GeracaoRemessaBancoCresolModelView;
import es.solbetra.business.remessabanco.GeracaoRemessaBancoDeb473ModelView;
import es.solbetra.business.remessabanco.GeracaoRemessaBancoItauSisPag240ModelView;
import es.solbetra.business.remessabanco.GeracaoRemessaBancoSantander240ModelView;
import es.solbetra.business.remessabanco.GeracaoRemessaBancoSiacc150ModelView;
import es.solbetra.business.remessabanco.GeracaoRemessaBancoSiacc240ModelView;
import es.solbetra.business.remessabanco.GeracaoRemessaBancoSicov150ModelView;
import es.solbetra.business.remessabanco.GeracaoRemessaBancoSicredi240ModelView;
import es.solbetra.business.remessabanco.RemessaBancoBO;
import es.solbetra.business.remessabanco.task.GeracaoRemessaBancoTarefa;
import es.solbetra.controlador.remessa.banco.exportacao.sicoob.GeracaoRemessaBancoSicoob240ModelView;
import es.solbetra.controlador.remessa.banco.exportacao.validacao.GeracaoRemessaBancariaValidator;
import es.solbetra.controlador.remessa.banco.exportacao.validacao.GeracaoRemessaBancoValidator;
import es.solbetra.model.SrhGrupoPagamentoModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.remessa.banco.TpLayoutArquivoBancoType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class GeracaoRemessaBancoControlador {

    /**
     * Source of every query and of the session entity code; each business object, validator and
     * task manager built here receives this same instance.
     */
    private DaoBase dao;

    public GeracaoRemessaBancoControlador(DaoBase dao) {
        super();
        this.dao = dao;

    }

    /**
     * Can be called with null for a first load, or with the posted view on later loads. The bank
     * selector is built only when the view has none yet. Calculation and person selectors are also
     * rebuilt when the competence month or year differs from the one recorded on the previous
     * load.
     */
    public GeracaoRemessaBancoModelView carregarTela(GeracaoRemessaBancoModelView remessa) {

        if (remessa == null) {
            remessa = instanciarComValoresDefault();
        }

        RemessaBancoBO remessaBancoBO = new RemessaBancoBO(dao);

        // Fetched on every call, even when both selectors end up being kept.
        List<DadoCalculoHomologado> dadosCalculosHomologados = remessaBancoBO.buscarDadosCalculosHomologados(remessa);

        if (remessa.getSeletorDeBancos() == null) {
            remessa.setSeletorDeBancos(montarSeletorDeBancos(remessa));
        }

        // mudouCompetencia reads the originals recorded by the previous call, so it must run
        // before they are overwritten below. Example: if the originals are month 3 and the view
        // now holds month 4, it returns true and both selectors are rebuilt.
        if (remessa.getSeletorDeCalculos() == null || mudouCompetencia(remessa)) {
            remessa.setSeletorDeCalculos(montarSeletorDeCalculos(dadosCalculosHomologados));
        }

        if (remessa.getSeletorDeTiposDePessoa() == null || mudouCompetencia(remessa)) {
            remessa.setSeletorDeTiposDePessoa(montarSeletorDeTiposDePessoas(dadosCalculosHomologados));
        }

        // Records the competence just used, so the next call can compare against it.
        remessa.setMesCompetenciaOriginal(remessa.getNrMesCompetencia());
        remessa.setAnoCompetenciaOriginal(remessa.getNrAnoCompetencia());

        // Runs a query for the entity's groups. When there are none, the flag and the options are
        // left as they were on the view.
        if (usaGruposDePagamento()) {
            remessa.setUsaGruposDePagamento(true);
            remessa.setOpcoesGruposPagamento(montarOpcoesGrupoPagamento(remessa));
        }

        return remessa;
    }

    private List<OpcaoParaSelect> montarOpcoesGrupoPagamento(GeracaoRemessaBancoModelView remessa) {

        RemessaBancoBO remessaBancoBO = new RemessaBancoBO(dao);

        List<OpcaoParaSelect> opcoesGruposPagamento = new ArrayList<OpcaoParaSelect>();

        /* Primeira opcao eh todos */
        opcoesGruposPagamento.add(new OpcaoParaSelect("TODOS", "Todos"));

        /* Monta demais opcoes a partir dos grupos de pagamento com calculo homologado sem remessa */

        for (SrhGrupoPagamentoModel grupo : remessaBancoBO.buscarGruposDePagamentoComCalculoHomologadoSemRemessa(remessa)) {
            // A group with a null id is turned into the "SOMENTE_NAO_VINCULADOS" option instead of
            // a real group id.
            if (grupo.getIdGrupoPagamento() == null) {
                opcoesGruposPagamento
                        .add(new OpcaoParaSelect("SOMENTE_NAO_VINCULADOS", "Somente não vinculados"));
            } else {
                opcoesGruposPagamento
                        .add(new OpcaoParaSelect(grupo.getIdGrupoPagamento(), grupo.getNomeGrupoPagamento()));
            }
        }

        return opcoesGruposPagamento;

    }

    /**
     * True when the session entity has at least one payment group. The full list is loaded only to
     * test whether it is empty.
     */
    private Boolean usaGruposDePagamento() {

        List<SrhGrupoPagamentoModel> gruposPagamento = buscarGruposDePagamento();
        return gruposPagamento.size() > 0;

    }

    /**
     * The result is limited to groups whose entity matches the session's codEntidade.
     */
    private List<SrhGrupoPagamentoModel> buscarGruposDePagamento() {

        ConsultaComParametros consulta = new ConsultaComParametros(SrhGrupoPagamentoModel.class);
        consulta.concatenar(" SELECT grupoPagamento ");
        consulta.concatenar(" FROM SrhGrupoPagamentoModel grupoPagamento ");
        consulta.concatenar(" JOIN grupoPagamento.entidade entidade");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade");

        consulta.adicionarParametro("codEntidade", this.dao.getAuxSession().getCodEntidade());

        return this.dao.buscar(consulta);
    }

    /**
     * Each item's value is the bank code as a string. Its label is code, " - " and razão social,
     * so bank 1 with razão social X shows as "1 - X". No item starts selected.
     */
    private SeletorGenerico montarSeletorDeBancos(GeracaoRemessaBancoModelView remessa) {
        SeletorGenerico seletorDeBancos = new SeletorGenerico();

        for (BancoModel banco : obterBancosDasPessoaPublicasComCalculoNaCompetenciaAtual(
                remessa.getNrMesCompetencia(), remessa.getNrAnoCompetencia())) {
            seletorDeBancos.adicionarItemNaoSelecionado(banco.getCodBanco().toString(),
                    banco.getCodBanco() + " - " + banco.getRazaoSocial());
        }

        return seletorDeBancos;
    }

    /**
     * Returns the banks of the agencies in the payment forms of the entity's public persons. A
     * bank is kept only when at least one of those persons has a calculation in the given month
     * and year.
     */
    private List<BancoModel> obterBancosDasPessoaPublicasComCalculoNaCompetenciaAtual(Integer mes, Integer ano) {

        ConsultaComParametros consulta = new ConsultaComParametros(BancoModel.class);

        // Many persons share a bank, so DISTINCT lists each bank once.
        consulta.concatenar(" SELECT DISTINCT sp.agencia.banco ");
        consulta.concatenar(" FROM SrhFormaPagPessoaPublicaModel sp JOIN sp.pessoaPublica pessoaPublica ");
        consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");

        consulta.adicionarParametro("codEntidade", this.dao.getAuxSession().getCodEntidade());

        // bloco que filtra para que somente seja exibido bancos que possuam cálculos na competência passada como
        // parâmetro do filtro.
        consulta.concatenar(" AND EXISTS ( ");
        consulta.concatenar(" 		SELECT calculo.idCalculo ");
        consulta.concatenar(" 		FROM SrhCalculoModel calculo  ");
        consulta.concatenar(" 		JOIN calculo.competencia competencia ");
        // Correlates the subquery with the person of the outer row.
        consulta.concatenar("       WHERE calculo.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica");
        consulta.concatenar("   	AND competencia.nrMesCompetencia = :mes ");
        consulta.concatenar("   	AND competencia.nrAnoCompetencia = :ano ");
        consulta.concatenar(" )");

        consulta.adicionarParametro("mes", mes);
        consulta.adicionarParametro("ano", ano);

        return this.dao.buscar(consulta);
    }

    /**
     * Month is compared first, then year, so either one changing triggers a rebuild. Both sides go
     * through TreatNull before equals, so no null Integer is dereferenced here.
     */
    private boolean mudouCompetencia(GeracaoRemessaBancoModelView remessa) {

        Integer mesAntes = TreatNull.getInteger(remessa.getMesCompetenciaOriginal());
        Integer mesDepois = TreatNull.getInteger(remessa.getNrMesCompetencia());

        if (!mesAntes.equals(mesDepois)) {
            return true;
        }

        Integer anoAntes = TreatNull.getInteger(remessa.getAnoCompetenciaOriginal());
        Integer anoDepois = TreatNull.getInteger(remessa.getNrAnoCompetencia());

        if (!anoAntes.equals(anoDepois)) {
            return true;
        }

        return false;

    }

    /**
     * A type lands here only if it has entries with a layout and no entry without one. Example:
     * type A with entries carrying layout X and null goes to the "sem remessa" set only; type B
     * whose entries all have layouts goes here. A TreeSet of enums iterates in declaration order.
     */
    private Set<TpCalculoType> filtrarCalculosComRemessa(List<DadoCalculoHomologado> dadosCalculosHomologados) {
        Set<TpCalculoType> tiposDeCalculoSemRemessa = filtrarCalculosSemRemessa(dadosCalculosHomologados);
        Set<TpCalculoType> tiposDeCalculoComRemessa = new TreeSet<TpCalculoType>();

        for (DadoCalculoHomologado dado : dadosCalculosHomologados) {
            if (dado.getTipoLayout() != null && !tiposDeCalculoSemRemessa.contains(dado.getTpCalculo())) {
                tiposDeCalculoComRemessa.add(dado.getTpCalculo());
            }
        }
        return tiposDeCalculoComRemessa;
    }

    /**
     * An entry with a null layout counts as not yet sent in a remittance. One such entry is enough
     * to put its calculation type in this set.
     */
    private Set<TpCalculoType> filtrarCalculosSemRemessa(List<DadoCalculoHomologado> dadosCalculosHomologados) {
        Set<TpCalculoType> tiposDeCalculoSemRemessa = new TreeSet<TpCalculoType>();

        for (DadoCalculoHomologado dado : dadosCalculosHomologados) {
            if (dado.getTipoLayout() == null) {
                tiposDeCalculoSemRemessa.add(dado.getTpCalculo());
            }
        }
        return tiposDeCalculoSemRemessa;
    }

    /**
     * Keeps only person types with at least one entry lacking a layout. Fully remitted person
     * types are left out entirely, unlike calculation types, which are still shown but disabled.
     */
    private Set<TipoPessoaPublicaType> filtrarTiposDePessoasSemRemessa(
            List<DadoCalculoHomologado> dadosCalculosHomologados) {
        Set<TipoPessoaPublicaType> tiposDeCalculoSemRemessa = new TreeSet<TipoPessoaPublicaType>();

        for (DadoCalculoHomologado dado : dadosCalculosHomologados) {
            if (dado.getTipoLayout() == null) {
                tiposDeCalculoSemRemessa.add(dado.getTipoPessoaPublica());
            }
        }
        return tiposDeCalculoSemRemessa;
    }

    /**
     * Competence defaults to the session's current month and current exercise year. Each of the 14
     * layout sub-views is seeded from getUltimaRemessa for its own layout type, one call per
     * layout.
     */
    private GeracaoRemessaBancoModelView instanciarComValoresDefault() {
        GeracaoRemessaBancoModelView remessa = new GeracaoRemessaBancoModelView();

        remessa.setNrMesCompetencia(dao.getAuxSession().getNrMesCorrente());
        remessa.setNrAnoCompetencia(dao.getAuxSession().getNrExercicioCorrente());
        RemessaBancoBO remessaBancoBO = new RemessaBancoBO(dao);
        remessa.setSiacc240(
                new GeracaoRemessaBancoSiacc240ModelView(remessaBancoBO.getUltimaRemessa(TpLayoutArquivoBancoType.CEF_SIACC240)));

        remessa.setItauSisPag240(new GeracaoRemessaBancoItauSisPag240ModelView(
                remessaBancoBO.getUltimaRemessa(TpLayoutArquivoBancoType.ITAU_SISPAG240)));

        remessa.setBbCnab240(new GeracaoRemessaBancoCnab240ModelView(
                remessaBancoBO.getUltimaRemessa(TpLayoutArquivoBancoType.BB_CNAB240)));

        remessa.setBradesco200(new GeracaoRemessaBancoBradesco200ModelView(
                remessaBancoBO.getUltimaRemessa(TpLayoutArquivoBancoType.BRADESCO_200)));

        remessa.setBradesco240(new GeracaoRemessaBancoBradesco240ModelView(
                remessaBancoBO.getUltimaRemessa(TpLayoutArquivoBancoType.BRADESCO_240)));

        remessa.setSantander240(
                new GeracaoRemessaBancoSantander240ModelView(remessaBancoBO.getUltimaRemessa(TpLayoutArquivoBancoType.SANTANDER_240)));

        remessa.setSicredi240(
                new GeracaoRemessaBancoSicredi240ModelView(
                        remessaBancoBO.getUltimaRemessa(TpLayoutArquivoBancoType.SICREDI_FEBRABAN240)));

        remessa.setSicov150(new GeracaoRemessaBancoSicov150ModelView(
                remessaBancoBO.getUltimaRemessa(TpLayoutArquivoBancoType.CEF_SICOV150)));

        remessa.setSiacc150(
                new GeracaoRemessaBancoSiacc150ModelView(remessaBancoBO.getUltimaRemessa(TpLayoutArquivoBancoType.CEF_SIACC150)));

        remessa.setBancoob(
                new GeracaoRemessaBancoBancoobModelView(remessaBancoBO.getUltimaRemessa(TpLayoutArquivoBancoType.BANCOOB)));

        remessa.setBbDeb473(
                new GeracaoRemessaBancoDeb473ModelView(remessaBancoBO.getUltimaRemessa(TpLayoutArquivoBancoType.BB_DEB473)));

        remessa.setCresol(
                new GeracaoRemessaBancoCresolModelView(remessaBancoBO.getUltimaRemessa(TpLayoutArquivoBancoType.CRESOL)));

        remessa.setSicoob240(
                new GeracaoRemessaBancoSicoob240ModelView(remessaBancoBO.getUltimaRemessa(TpLayoutArquivoBancoType.SICOOB_240)));

        remessa.setCresol240(
                new GeracaoRemessaBancoCresol240ModelView(remessaBancoBO.getUltimaRemessa(TpLayoutArquivoBancoType.CRESOL_240)));

        return remessa;
    }

    /**
     * Types still open for remittance are added first as selectable items. Fully remitted types
     * follow as disabled items whose label carries an HTML bold "(Remessa gerada)" suffix, so the
     * front end must render markup.
     */
    private SeletorGenerico montarSeletorDeCalculos(List<DadoCalculoHomologado> dadosCalculosHomologados) {

        Set<TpCalculoType> tiposDeCalculoSemRemessa = filtrarCalculosSemRemessa(dadosCalculosHomologados);
        Set<TpCalculoType> tiposDeCalculoComRemessa = filtrarCalculosComRemessa(dadosCalculosHomologados);

        SeletorGenerico seletorDeCalculos = new SeletorGenerico();

        for (TpCalculoType tp : tiposDeCalculoSemRemessa) {
            seletorDeCalculos.adicionarItemNaoSelecionado(tp.name(), tp.getDescription());
        }

        for (TpCalculoType tp : tiposDeCalculoComRemessa) {
            seletorDeCalculos.adicionarItemNaoSelecionadoNaoHabilitado(tp.name(),
                    tp.getDescription() + " <b>(Remessa gerada)</b>");
        }

        return seletorDeCalculos;
    }

    /**
     * Only person types returned by filtrarTiposDePessoasSemRemessa become items, all unselected.
     */
    private SeletorGenerico montarSeletorDeTiposDePessoas(List<DadoCalculoHomologado> dadosCalculosHomologados) {

        Set<TipoPessoaPublicaType> tiposDePessoaSemRemessa = filtrarTiposDePessoasSemRemessa(
                dadosCalculosHomologados);

        SeletorGenerico seletorDeTiposDePessoa = new SeletorGenerico();

        for (TipoPessoaPublicaType tp : tiposDePessoaSemRemessa) {
            seletorDeTiposDePessoa.adicionarItemNaoSelecionado(tp.name(), tp.getDescription());
        }

        return seletorDeTiposDePessoa;
    }

    /**
     * The second validator runs only when the first leaves no error message. On any error, the
     * same view returns with the messages attached and no task starts. On success, the method
     * returns right after starting the thread, without waiting for the task's outcome.
     */
    public GeracaoRemessaBancoModelView gravar(GeracaoRemessaBancoModelView remessa) {

        EsMensagens esMensagens = remessa.getEsMensagens();

        // validação básica
        esMensagens.adicionar(new GeracaoRemessaBancoValidator(dao).validar(remessa));

        if (esMensagens.contemErro()) {
            return remessa;
        }

        esMensagens.adicionar(new GeracaoRemessaBancariaValidator(dao).validar(remessa));

        if (esMensagens.contemErro()) {
            return remessa;
        }

        // The criteria text is built on the calling thread and must be set before the manager
        // starts the task.
        GeracaoRemessaBancoTarefa remessaBO = new GeracaoRemessaBancoTarefa(remessa);
        remessaBO.setCriteriosSelecao(getCriteriosSelecao(remessa));
        GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(remessaBO, dao);
        gerenciador.executaTarefaEmNovaThread();
        return remessa;
    }

    /**
     * Builds a multi-line text: layout, then selected banks, calculations, persons and the payment
     * group. Entries are tab-indented under each heading, for example "\nBancos: \n\t -1 Nome".
     */
    private String getCriteriosSelecao(GeracaoRemessaBancoModelView remessa) {
        StringBuilder criteriosSelecao = new StringBuilder();
        criteriosSelecao.append("Layout: " + remessa.getLayout().getDescription());

        criteriosSelecao.append("\nBancos: ");

        for (Integer codBanco : remessa.getBancosSelecionados()) {
            BancoModel banco = new BancoModel();
            // Each selected code is loaded by primary key to get the name. This uses getNome,
            // while the selector label uses razão social.
            banco = (BancoModel) this.dao.find(BancoModel.class, codBanco);
            criteriosSelecao.append("\n\t -" + banco.getCodBanco() + " " + banco.getNome());
        }

        criteriosSelecao.append("\nCálculos: ");
        for (ItemSeletor tpCalculo : remessa.getSeletorDeCalculos().getSelecionados()) {
            criteriosSelecao.append("\n\t -" + tpCalculo.getDescricao());
        }

        criteriosSelecao.append("\nPessoas: ");
        for (ItemSeletor tpPessoa : remessa.getSeletorDeTiposDePessoa().getSelecionados()) {
            criteriosSelecao.append("\n\t -" + tpPessoa.getDescricao());
        }

        // The group options are rebuilt, re-running the queries, only to map the stored group id
        // back to its label. If several options match, the last one wins. If none matches, no
        // group line is written.
        if (usaGruposDePagamento()) {
            List<OpcaoParaSelect> opcoes = montarOpcoesGrupoPagamento(remessa);
            OpcaoParaSelect selecionado = null;
            for (OpcaoParaSelect opcao : opcoes) {
                if (opcao.getValor().equals(remessa.getIdGrupoDePagamento())) {
                    selecionado = opcao;
                }
            }

            if (selecionado != null) {
                criteriosSelecao.append("\nGrupo de Pagamento: ");
                criteriosSelecao.append("\n\t -" + selecionado.getTexto());
            }
        }
        return criteriosSelecao.toString();

    }

}
