package es.solbetra.controlador.relatorio.cutos.verba;

import es.brucutu.business.MesType;
import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.types.TpAgrupadorRelatorioProvisaoType;
import java.util.List;

public class FormularioRelatorioCustos {
	private Integer anoSelecionado;
	private MesType mesSelecionado;
	private VerbaRelatorioCustosModelView verbaRelatorioCustos;
	private Integer matricula;
	private String identificadorUnidade;
	private Integer codLocal;
	private Integer codOrgao;
	private TpAgrupadorRelatorioProvisaoType tipoAgrupador;
	private EsMensagens esMensagens;
	private List verbasTotalRemuneracao;
	private List verbasPatronalPrevidencia;
	private List verbasPatronalFGTS;
	private List verbasPatronalPlanoSaude;
	private List verbasDecimoTerceio;
	private List verbasFerias;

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

	public void setVerbasTotalRemuneracao(List verbasTotalRemuneracao) {
		this.verbasTotalRemuneracao = verbasTotalRemuneracao;
	}

	public void setVerbasPatronalPrevidencia(List verbasPatronalPrevidencia) {
		this.verbasPatronalPrevidencia = verbasPatronalPrevidencia;
	}

	public void setVerbasPatronalFGTS(List verbasPatronalFGTS) {
		this.verbasPatronalFGTS = verbasPatronalFGTS;
	}

	public void setVerbasPatronalPlanoSaude(List verbasPatronalPlanoSaude) {
		this.verbasPatronalPlanoSaude = verbasPatronalPlanoSaude;
	}

	public void setVerbasDecimoTerceio(List verbasDecimoTerceio) {
		this.verbasDecimoTerceio = verbasDecimoTerceio;
	}

	public void setVerbasFerias(List verbasFerias) {
		this.verbasFerias = verbasFerias;
	}

	public void setMesSelecionado(MesType mesSelecionado) {
		this.mesSelecionado = mesSelecionado;
	}
}
