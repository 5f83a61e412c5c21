/*
 * Holds the state of the cost-report screen: the year and month, the optional matrícula, unidade,
 * local and órgão filters, the grouping choice, a message holder, one single verba view and one
 * list of verba views per report group. RelatorioCustosTarefa reads the year, month, filters and
 * grouping from it when it runs. The six lists and the single view are only stored and returned
 * here. Every setter replaces the reference outright, with no copy and no check.
 */
package es.solbetra.controlador.relatorio.cutos.verba;

import es.brucutu.business.MesType;
import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.types.TpAgrupadorRelatorioProvisaoType;
import java.util.ArrayList;
import java.util.List;

public class FormularioRelatorioCustos {
	private Integer anoSelecionado;
	/**
	 * Must be non-null when RelatorioCustosTarefa runs, because its query calls getValue on it;
	 * anoSelecionado is bound to the query as it stands.
	 */
	private MesType mesSelecionado;
	/**
	 * Starts as an empty view, whose group is NAO_ENUMERADO, so the screen can bind to it before
	 * any verba is chosen; the setter may replace it with null.
	 */
	private VerbaRelatorioCustosModelView verbaRelatorioCustos = new VerbaRelatorioCustosModelView();
	private Integer matricula;
	/**
	 * Read by RelatorioCustosTarefa as "OO.UUU": two digits of órgão, one separator character,
	 * then the unidade. For example, "03.125" gives órgão 3 and unidade 125, and both must match;
	 * an empty value means no unidade filter.
	 */
	private String identificadorUnidade;
	private Integer codLocal;
	private Integer codOrgao;
	/**
	 * Null puts every servidor in a single untitled section; LOCAL, UNIDADE or ORGAO make one
	 * titled section per key.
	 */
	private TpAgrupadorRelatorioProvisaoType tipoAgrupador;
	private EsMensagens esMensagens = new EsMensagens();
	/**
	 * Each of the six lists starts empty rather than null, so a getter called before its setter
	 * returns an empty list; a setter given null makes that getter return null.
	 */
	private List<VerbaRelatorioCustosModelView> verbasTotalRemuneracao = new ArrayList<VerbaRelatorioCustosModelView>();
	private List<VerbaRelatorioCustosModelView> verbasPatronalPrevidencia = new ArrayList<VerbaRelatorioCustosModelView>();
	private List<VerbaRelatorioCustosModelView> verbasPatronalFGTS = new ArrayList<VerbaRelatorioCustosModelView>();
	private List<VerbaRelatorioCustosModelView> verbasPatronalPlanoSaude = new ArrayList<VerbaRelatorioCustosModelView>();
	private List<VerbaRelatorioCustosModelView> verbasDecimoTerceio = new ArrayList<VerbaRelatorioCustosModelView>();
	private List<VerbaRelatorioCustosModelView> verbasFerias = new ArrayList<VerbaRelatorioCustosModelView>();

	public Integer getAnoSelecionado() {
		return anoSelecionado;
	}

	public MesType getMesSelecionado() {
		return mesSelecionado;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public VerbaRelatorioCustosModelView getVerbaRelatorioCustos() {
		return verbaRelatorioCustos;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public String getIdentificadorUnidade() {
		return identificadorUnidade;
	}

	public Integer getCodLocal() {
		return codLocal;
	}

	public Integer getCodOrgao() {
		return codOrgao;
	}

	public TpAgrupadorRelatorioProvisaoType getTipoAgrupador() {
		return tipoAgrupador;
	}

	public void setAnoSelecionado(Integer anoSelecionado) {
		this.anoSelecionado = anoSelecionado;
	}

	public void setVerbasTotalRemuneracao(List<VerbaRelatorioCustosModelView> verbasTotalRemuneracao) {
		this.verbasTotalRemuneracao = verbasTotalRemuneracao;
	}

	public void setVerbasPatronalPrevidencia(List<VerbaRelatorioCustosModelView> verbasPatronalPrevidencia) {
		this.verbasPatronalPrevidencia = verbasPatronalPrevidencia;
	}

	public void setVerbasPatronalFGTS(List<VerbaRelatorioCustosModelView> verbasPatronalFGTS) {
		this.verbasPatronalFGTS = verbasPatronalFGTS;
	}

	public void setVerbasPatronalPlanoSaude(List<VerbaRelatorioCustosModelView> verbasPatronalPlanoSaude) {
		this.verbasPatronalPlanoSaude = verbasPatronalPlanoSaude;
	}

	public void setVerbasDecimoTerceio(List<VerbaRelatorioCustosModelView> verbasDecimoTerceio) {
		this.verbasDecimoTerceio = verbasDecimoTerceio;
	}

	public void setVerbasFerias(List<VerbaRelatorioCustosModelView> verbasFerias) {
		this.verbasFerias = verbasFerias;
	}

	public void setMesSelecionado(MesType mesSelecionado) {
		this.mesSelecionado = mesSelecionado;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public List<VerbaRelatorioCustosModelView> getVerbasTotalRemuneracao() {
		return verbasTotalRemuneracao;
	}

	public List<VerbaRelatorioCustosModelView> getVerbasPatronalPrevidencia() {
		return verbasPatronalPrevidencia;
	}

	public List<VerbaRelatorioCustosModelView> getVerbasPatronalFGTS() {
		return verbasPatronalFGTS;
	}

	public List<VerbaRelatorioCustosModelView> getVerbasPatronalPlanoSaude() {
		return verbasPatronalPlanoSaude;
	}

	public List<VerbaRelatorioCustosModelView> getVerbasDecimoTerceio() {
		return verbasDecimoTerceio;
	}

	public List<VerbaRelatorioCustosModelView> getVerbasFerias() {
		return verbasFerias;
	}

	public void setVerbaRelatorioCustos(VerbaRelatorioCustosModelView verbaRelatorioCustos) {
		this.verbaRelatorioCustos = verbaRelatorioCustos;
	}

	public void setMatricula(Integer matricula) {
		this.matricula = matricula;
	}

	public void setIdentificadorUnidade(String identificadorUnidade) {
		this.identificadorUnidade = identificadorUnidade;
	}

	public void setCodLocal(Integer codLocal) {
		this.codLocal = codLocal;
	}

	public void setCodOrgao(Integer codOrgao) {
		this.codOrgao = codOrgao;
	}

	public void setTipoAgrupador(TpAgrupadorRelatorioProvisaoType tipoAgrupador) {
		this.tipoAgrupador = tipoAgrupador;
	}
}
