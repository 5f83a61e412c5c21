package es.solbetra.controlador.calculo.projecaosalarial;

import es.brucutu.business.MesType;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.seletor.SeletorGenerico;
import es.solbetra.types.TpCalculoType;
import java.math.BigDecimal;
import java.util.List;

public class FormularioProjecaoSalarial {
	private MesType nrMesCompetencia;
	private Integer nrAnoCompetencia;
	private TpCalculoType tpCalculo;
	private BigDecimal percentual;
	private SeletorGenerico seletorPessoaPublicaEspecifica;
	private Object codPessoa;
	private String nrCargo;
	private Integer codLocal;
	private String identificadorUnidade;
	private SeletorGenerico seletorTipoSaidaProjecaoSalarial;
	private List tiposCalculos;
	private EsMensagens esMensagens = new EsMensagens();

	public void setTiposCalculos(List tiposCalculos) {
		this.tiposCalculos = tiposCalculos;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public MesType getNrMesCompetencia() {
		return nrMesCompetencia;
	}

	public Integer getNrAnoCompetencia() {
		return nrAnoCompetencia;
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public BigDecimal getPercentual() {
		return percentual;
	}

	public SeletorGenerico getSeletorPessoaPublicaEspecifica() {
		return seletorPessoaPublicaEspecifica;
	}

	public Object getCodPessoa() {
		return codPessoa;
	}

	public String getNrCargo() {
		return nrCargo;
	}

	public Integer getCodLocal() {
		return codLocal;
	}

	public String getIdentificadorUnidade() {
		return identificadorUnidade;
	}

	public SeletorGenerico getSeletorTipoSaidaProjecaoSalarial() {
		return seletorTipoSaidaProjecaoSalarial;
	}

	public void setNrAnoCompetencia(Integer nrAnoCompetencia) {
		this.nrAnoCompetencia = nrAnoCompetencia;
	}

	public void setNrMesCompetencia(MesType nrMesCompetencia) {
		this.nrMesCompetencia = nrMesCompetencia;
	}
}
