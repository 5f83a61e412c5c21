/*
 * Carries the salary projection screen's choices to ExecutarCalculoProjecaoSalarial, which reads
 * the filters, the percentage and both selectors from it. The constructor fills two selectors
 * whose item ids are enum constant names, the same names the executor matches back to constants.
 * Every other field is a plain getter and setter pair with no checks. If an id here stops matching
 * a constant, that selection is dropped, which widens the result to all types or to all outputs.
 */
package es.solbetra.controlador.calculo.projecaosalarial;

import es.brucutu.business.MesType;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.seletor.SeletorGenerico;
import es.brucutu.utils.sort.Ordenador;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tela da projeção salarial: competência, tipo de cálculo, percentual de reajuste e os filtros de
 * matrícula (tipos de pessoa pública, pessoa física, cargo, local e unidade "órgão.unidade"), mais
 * os arquivos de saída. Um formulário novo já traz os dois seletores com as opções, nenhuma
 * selecionada.
 */
public class FormularioProjecaoSalarial {
	private MesType nrMesCompetencia;
	private Integer nrAnoCompetencia;
	/**
	 * The executor runs a null type as monthly and rejects any other type that is not monthly.
	 */
	private TpCalculoType tpCalculo;
	/**
	 * Passed unchanged to the monthly simulation as the readjustment percentage. There is no range
	 * check here.
	 */
	private BigDecimal percentual;
	private SeletorGenerico seletorPessoaPublicaEspecifica;
	private Integer codPessoa;
	/**
	 * The executor trims this value. Null or blank means no cargo filter.
	 */
	private String nrCargo;
	private Integer codLocal;
	/**
	 * Expected as a two-digit organ code, one separator and the unit code. The executor uses it
	 * only when it is longer than three characters after trimming.
	 */
	private String identificadorUnidade;
	private SeletorGenerico seletorTipoSaidaProjecaoSalarial;
	private List<OpcaoParaSelect> tiposCalculos = new ArrayList<>();
	private EsMensagens esMensagens = new EsMensagens();

	public FormularioProjecaoSalarial() {
		seletorPessoaPublicaEspecifica = new SeletorGenerico();
		// Sorts the person types ascending by their description property, so the selector lists
		// them in label order.
		List<TipoPessoaPublicaType> tipos = Ordenador.ordenarAsc(Arrays.asList(TipoPessoaPublicaType.values()), new String[] { "description" });
		for (TipoPessoaPublicaType tipo : tipos) {
			// NAO_ENUMERADO is not offered, so the screen cannot filter by it.
			if (!TipoPessoaPublicaType.NAO_ENUMERADO.equals(tipo)) {
				seletorPessoaPublicaEspecifica.adicionarItemNaoSelecionado(tipo.name(), tipo.getDescription());
			}
		}
		seletorTipoSaidaProjecaoSalarial = new SeletorGenerico();
		// Output types are added in declaration order and all start unselected. The executor
		// treats that state as all outputs.
		for (TipoSaidaProjecaoSalarialType tipo : TipoSaidaProjecaoSalarialType.values()) {
			seletorTipoSaidaProjecaoSalarial.adicionarItemNaoSelecionado(tipo.name(), tipo.getDescricao());
		}
	}

	public List<OpcaoParaSelect> getTiposCalculos() {
		return tiposCalculos;
	}

	public void setTiposCalculos(List<OpcaoParaSelect> tiposCalculos) {
		this.tiposCalculos = tiposCalculos;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public MesType getNrMesCompetencia() {
		return nrMesCompetencia;
	}

	public void setNrMesCompetencia(MesType nrMesCompetencia) {
		this.nrMesCompetencia = nrMesCompetencia;
	}

	public Integer getNrAnoCompetencia() {
		return nrAnoCompetencia;
	}

	public void setNrAnoCompetencia(Integer nrAnoCompetencia) {
		this.nrAnoCompetencia = nrAnoCompetencia;
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public void setTpCalculo(TpCalculoType tpCalculo) {
		this.tpCalculo = tpCalculo;
	}

	public BigDecimal getPercentual() {
		return percentual;
	}

	public void setPercentual(BigDecimal percentual) {
		this.percentual = percentual;
	}

	public SeletorGenerico getSeletorPessoaPublicaEspecifica() {
		return seletorPessoaPublicaEspecifica;
	}

	public void setSeletorPessoaPublicaEspecifica(SeletorGenerico seletorPessoaPublicaEspecifica) {
		this.seletorPessoaPublicaEspecifica = seletorPessoaPublicaEspecifica;
	}

	public Integer getCodPessoa() {
		return codPessoa;
	}

	public void setCodPessoa(Integer codPessoa) {
		this.codPessoa = codPessoa;
	}

	public String getNrCargo() {
		return nrCargo;
	}

	public void setNrCargo(String nrCargo) {
		this.nrCargo = nrCargo;
	}

	public Integer getCodLocal() {
		return codLocal;
	}

	public void setCodLocal(Integer codLocal) {
		this.codLocal = codLocal;
	}

	public String getIdentificadorUnidade() {
		return identificadorUnidade;
	}

	public void setIdentificadorUnidade(String identificadorUnidade) {
		this.identificadorUnidade = identificadorUnidade;
	}

	public SeletorGenerico getSeletorTipoSaidaProjecaoSalarial() {
		return seletorTipoSaidaProjecaoSalarial;
	}

	public void setSeletorTipoSaidaProjecaoSalarial(SeletorGenerico seletorTipoSaidaProjecaoSalarial) {
		this.seletorTipoSaidaProjecaoSalarial = seletorTipoSaidaProjecaoSalarial;
	}
}
