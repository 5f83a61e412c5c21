/*
 * Backing state of the bank remittance screen. It holds the competência, a separate original
 * competência, the chosen calculation and person types, the banks, the payment group, the file
 * layout, and one settings view for each supported layout. The bank list is the only derived
 * value: getBancosSelecionados falls back to the bank selector when no list was set. The layout
 * options are rebuilt from the enum on every call. Nothing here ties the chosen layout to the
 * per-layout views; callers pick the view they need.
 */
package es.solbetra.controlador.remessa.banco.exportacao;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.seletor.ItemSeletor;
import es.brucutu.front.seletor.SeletorGenerico;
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
import es.solbetra.controlador.remessa.banco.exportacao.sicoob.GeracaoRemessaBancoSicoob240ModelView;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.remessa.banco.TpLayoutArquivoBancoType;
import java.util.ArrayList;
import java.util.List;

public class GeracaoRemessaBancoModelView {
	/**
	 * Both type lists have no initializer and stay null until their setters run, unlike
	 * bancosSelecionados.
	 */
	private List<TpCalculoType> tiposCalculosSelecionados;
	private List<TipoPessoaPublicaType> tiposPessoasPublicasSelecionados;
	private SeletorGenerico seletorDeBancos;
	private SeletorGenerico seletorDeCalculos;
	private SeletorGenerico seletorDeTiposDePessoa;
	private Integer nrMesCompetencia;
	private Integer nrAnoCompetencia;
	/**
	 * The original competência is stored apart from nrMesCompetencia and nrAnoCompetencia, and
	 * this class never compares or copies one to the other.
	 */
	private Integer mesCompetenciaOriginal;
	private Integer anoCompetenciaOriginal;
	private EsMensagens esMensagens = new EsMensagens();
	private TpLayoutArquivoBancoType layout;
	/**
	 * Starts empty, so until a list is set, the getter builds the bank codes from the selector
	 * instead.
	 */
	private List<Integer> bancosSelecionados = new ArrayList<Integer>();
	/**
	 * Kept as a String, as a select value, rather than as a numeric id.
	 */
	private String idGrupoDePagamento;
	/**
	 * Defaults to false; it only records the choice, and opcoesGruposPagamento is filled
	 * independently.
	 */
	private boolean usaGruposDePagamento;
	private List<OpcaoParaSelect> opcoesGruposPagamento = new ArrayList<OpcaoParaSelect>();
	/**
	 * One view per remittance layout, each null until its setter runs; the fields are independent,
	 * and more than one may be set at a time.
	 */
	private GeracaoRemessaBancoSiacc240ModelView siacc240;
	private GeracaoRemessaBancoItauSisPag240ModelView itauSisPag240;
	private GeracaoRemessaBancoCnab240ModelView bbCnab240;
	private GeracaoRemessaBancoBradesco200ModelView bradesco200;
	private GeracaoRemessaBancoBradesco240ModelView bradesco240;
	private GeracaoRemessaBancoSantander240ModelView santander240;
	private GeracaoRemessaBancoSicredi240ModelView sicredi240;
	private GeracaoRemessaBancoSicov150ModelView sicov150;
	private GeracaoRemessaBancoSiacc150ModelView siacc150;
	private GeracaoRemessaBancoBancoobModelView bancoob;
	private GeracaoRemessaBancoDeb473ModelView bbDeb473;
	private GeracaoRemessaBancoCresolModelView cresol;
	private GeracaoRemessaBancoSicoob240ModelView sicoob240;
	private GeracaoRemessaBancoCresol240ModelView cresol240;

	public List<TpCalculoType> getTiposCalculosSelecionados() {
		return tiposCalculosSelecionados;
	}

	public List<TipoPessoaPublicaType> getTiposPessoasPublicasSelecionados() {
		return tiposPessoasPublicasSelecionados;
	}

	public SeletorGenerico getSeletorDeBancos() {
		return seletorDeBancos;
	}

	public void setSeletorDeBancos(SeletorGenerico seletorDeBancos) {
		this.seletorDeBancos = seletorDeBancos;
	}

	public SeletorGenerico getSeletorDeCalculos() {
		return seletorDeCalculos;
	}

	public void setSeletorDeCalculos(SeletorGenerico seletorDeCalculos) {
		this.seletorDeCalculos = seletorDeCalculos;
	}

	public SeletorGenerico getSeletorDeTiposDePessoa() {
		return seletorDeTiposDePessoa;
	}

	public void setSeletorDeTiposDePessoa(SeletorGenerico seletorDeTiposDePessoa) {
		this.seletorDeTiposDePessoa = seletorDeTiposDePessoa;
	}

	public Integer getNrMesCompetencia() {
		return nrMesCompetencia;
	}

	public Integer getNrAnoCompetencia() {
		return nrAnoCompetencia;
	}

	public void setUsaGruposDePagamento(boolean usaGruposDePagamento) {
		this.usaGruposDePagamento = usaGruposDePagamento;
	}

	public void setOpcoesGruposPagamento(List<OpcaoParaSelect> opcoesGruposPagamento) {
		this.opcoesGruposPagamento = opcoesGruposPagamento;
	}

	public Integer getMesCompetenciaOriginal() {
		return mesCompetenciaOriginal;
	}

	public Integer getAnoCompetenciaOriginal() {
		return anoCompetenciaOriginal;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public TpLayoutArquivoBancoType getLayout() {
		return layout;
	}

	/**
	 * Os bancos marcados no seletor (códigos); a lista informada diretamente prevalece.
	 */
	public List<Integer> getBancosSelecionados() {
		// The selector is used only when the list is null or empty and a selector exists. For
		// example, an empty list with selected items "10" and "20" returns [10, 20]. An id that is
		// not an integer throws NumberFormatException.
		if ((bancosSelecionados == null || bancosSelecionados.isEmpty()) && seletorDeBancos != null) {
			// A new list on each call, so changing it does not alter the stored state.
			List<Integer> codigos = new ArrayList<Integer>();
			for (ItemSeletor item : seletorDeBancos.getSelecionados()) {
				codigos.add(Integer.valueOf(item.getId()));
			}
			return codigos;
		}
		// The stored list itself is returned, and callers share that reference; it is null when
		// the list was set to null and there is no selector.
		return bancosSelecionados;
	}

	public String getIdGrupoDePagamento() {
		return idGrupoDePagamento;
	}

	public void setMesCompetenciaOriginal(Integer mesCompetenciaOriginal) {
		this.mesCompetenciaOriginal = mesCompetenciaOriginal;
	}

	public void setAnoCompetenciaOriginal(Integer anoCompetenciaOriginal) {
		this.anoCompetenciaOriginal = anoCompetenciaOriginal;
	}

	public void setNrMesCompetencia(Integer nrMesCompetencia) {
		this.nrMesCompetencia = nrMesCompetencia;
	}

	public void setNrAnoCompetencia(Integer nrAnoCompetencia) {
		this.nrAnoCompetencia = nrAnoCompetencia;
	}

	public void setSiacc240(GeracaoRemessaBancoSiacc240ModelView siacc240) {
		this.siacc240 = siacc240;
	}

	public void setItauSisPag240(GeracaoRemessaBancoItauSisPag240ModelView itauSisPag240) {
		this.itauSisPag240 = itauSisPag240;
	}

	public void setBbCnab240(GeracaoRemessaBancoCnab240ModelView bbCnab240) {
		this.bbCnab240 = bbCnab240;
	}

	public void setBradesco200(GeracaoRemessaBancoBradesco200ModelView bradesco200) {
		this.bradesco200 = bradesco200;
	}

	public void setBradesco240(GeracaoRemessaBancoBradesco240ModelView bradesco240) {
		this.bradesco240 = bradesco240;
	}

	public void setSantander240(GeracaoRemessaBancoSantander240ModelView santander240) {
		this.santander240 = santander240;
	}

	public void setSicredi240(GeracaoRemessaBancoSicredi240ModelView sicredi240) {
		this.sicredi240 = sicredi240;
	}

	public void setSicov150(GeracaoRemessaBancoSicov150ModelView sicov150) {
		this.sicov150 = sicov150;
	}

	public void setSiacc150(GeracaoRemessaBancoSiacc150ModelView siacc150) {
		this.siacc150 = siacc150;
	}

	public void setBancoob(GeracaoRemessaBancoBancoobModelView bancoob) {
		this.bancoob = bancoob;
	}

	public void setBbDeb473(GeracaoRemessaBancoDeb473ModelView bbDeb473) {
		this.bbDeb473 = bbDeb473;
	}

	public void setCresol(GeracaoRemessaBancoCresolModelView cresol) {
		this.cresol = cresol;
	}

	public void setSicoob240(GeracaoRemessaBancoSicoob240ModelView sicoob240) {
		this.sicoob240 = sicoob240;
	}

	public void setCresol240(GeracaoRemessaBancoCresol240ModelView cresol240) {
		this.cresol240 = cresol240;
	}

	public GeracaoRemessaBancoSiacc240ModelView getSiacc240() {
		return siacc240;
	}

	public GeracaoRemessaBancoItauSisPag240ModelView getItauSisPag240() {
		return itauSisPag240;
	}

	public GeracaoRemessaBancoCnab240ModelView getBbCnab240() {
		return bbCnab240;
	}

	public GeracaoRemessaBancoBradesco200ModelView getBradesco200() {
		return bradesco200;
	}

	public GeracaoRemessaBancoBradesco240ModelView getBradesco240() {
		return bradesco240;
	}

	public GeracaoRemessaBancoSantander240ModelView getSantander240() {
		return santander240;
	}

	public GeracaoRemessaBancoSicredi240ModelView getSicredi240() {
		return sicredi240;
	}

	public GeracaoRemessaBancoSicov150ModelView getSicov150() {
		return sicov150;
	}

	public GeracaoRemessaBancoSiacc150ModelView getSiacc150() {
		return siacc150;
	}

	public GeracaoRemessaBancoBancoobModelView getBancoob() {
		return bancoob;
	}

	public GeracaoRemessaBancoDeb473ModelView getBbDeb473() {
		return bbDeb473;
	}

	public GeracaoRemessaBancoCresolModelView getCresol() {
		return cresol;
	}

	public GeracaoRemessaBancoSicoob240ModelView getSicoob240() {
		return sicoob240;
	}

	public GeracaoRemessaBancoCresol240ModelView getCresol240() {
		return cresol240;
	}

	public void setTiposCalculosSelecionados(List<TpCalculoType> tiposCalculosSelecionados) {
		this.tiposCalculosSelecionados = tiposCalculosSelecionados;
	}

	public void setTiposPessoasPublicasSelecionados(List<TipoPessoaPublicaType> tiposPessoasPublicasSelecionados) {
		this.tiposPessoasPublicasSelecionados = tiposPessoasPublicasSelecionados;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public void setLayout(TpLayoutArquivoBancoType layout) {
		this.layout = layout;
	}

	public void setBancosSelecionados(List<Integer> bancosSelecionados) {
		this.bancosSelecionados = bancosSelecionados;
	}

	public void setIdGrupoDePagamento(String idGrupoDePagamento) {
		this.idGrupoDePagamento = idGrupoDePagamento;
	}

	public boolean isUsaGruposDePagamento() {
		return usaGruposDePagamento;
	}

	public List<OpcaoParaSelect> getOpcoesGruposPagamento() {
		return opcoesGruposPagamento;
	}

	/**
	 * Returns a new list on each call with every layout constant, using its name as the value and
	 * its description as the label.
	 */
	public List<OpcaoParaSelect> getOpcoesLayout() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpLayoutArquivoBancoType tipo : TpLayoutArquivoBancoType.values()) {
			opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.getDescription()));
		}
		return opcoes;
	}
}
