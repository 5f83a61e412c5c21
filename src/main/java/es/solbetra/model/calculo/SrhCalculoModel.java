package es.solbetra.model.calculo;

import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.model.SrhAgenteIntegracaoModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhPeriodoFeriasModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;
import java.util.Collection;
import java.util.List;

public class SrhCalculoModel {
	private SrhCompetenciaModel competencia;
	private SrhPessoaPublicaModel pessoaPublica;
	private TpCalculoType tpCalculo;
	private List<SrhItemCalculoModel> itens;
	private Collection<? extends SrhItemCalculoModel> itensSemCompetencia;
	private boolean haVantagensCalculadas;
	private boolean haPatronaisCalculadas;
	private SrhExecucaoCalculoModel execucao;
	private SrhPeriodoFeriasModel periodoFerias;
	private ResumoCalculo resumo;
	private SrhFeriasModel ferias;
	private Integer idCalculo;
	private SrhAgenteIntegracaoModel agenteIntegrador;
	private Object dtHomologacao;
	private SrhRescisaoModel rescisao;

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public List<SrhItemCalculoModel> getItens() {
		return itens;
	}

	public Collection<? extends SrhItemCalculoModel> getItensPorCompetencia(Integer numero, TpCalculoType tpCalculoType) {
		throw new UnsupportedOperationException("GAP");
	}

	public Collection<? extends SrhItemCalculoModel> getItensSemCompetencia() {
		return itensSemCompetencia;
	}

	public boolean isHaVantagensCalculadas() {
		return haVantagensCalculadas;
	}

	public boolean isHaPatronaisCalculadas() {
		return haPatronaisCalculadas;
	}

	public SrhExecucaoCalculoModel getExecucao() {
		return execucao;
	}

	public SrhPeriodoFeriasModel getPeriodoFerias() {
		return periodoFerias;
	}

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}

	public ResumoCalculo getResumo() {
		return resumo;
	}

	public void setFerias(SrhFeriasModel ferias) {
		this.ferias = ferias;
	}

	public SrhFeriasModel getFerias() {
		return ferias;
	}

	public Integer getIdCalculo() {
		return idCalculo;
	}

	public SrhAgenteIntegracaoModel getAgenteIntegrador() {
		return agenteIntegrador;
	}

	public Object getDtHomologacao() {
		return dtHomologacao;
	}

	public void setRescisao(SrhRescisaoModel rescisao) {
		this.rescisao = rescisao;
	}

	public SrhItemCalculoModel getItemPorVerba(int numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setTpCalculo(TpCalculoType tpCalculo) {
		this.tpCalculo = tpCalculo;
	}

	public void setItens(List<SrhItemCalculoModel> itens) {
		this.itens = itens;
	}

	public void setPeriodoFerias(SrhPeriodoFeriasModel periodoFerias) {
		this.periodoFerias = periodoFerias;
	}
}
