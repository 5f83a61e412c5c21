package es.solbetra.business.remessa.contabil.util;

import es.model.scp55.model.Scp55NaturezaDespesaModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The expense natures of the exercise that stand at the empenho level (every digit below the
 * level is zero), keyed by their code as a number, as CodNaturezaDespesaEmpenho produces it.
 */
public class ExtraiMapNaturezasDespesasEmpenho {

	private Integer nivelDespesaOrcamento;
	private List<Scp55NaturezaDespesaModel> naturezasDespesas;

	public ExtraiMapNaturezasDespesasEmpenho(Integer nivelDespesaOrcamento, List<Scp55NaturezaDespesaModel> naturezasDespesas) {
		this.nivelDespesaOrcamento = nivelDespesaOrcamento;
		this.naturezasDespesas = naturezasDespesas;
	}

	/**
	 * Natures without digits are skipped. When two natures have the same digits, the later one
	 * replaces the earlier.
	 */
	public Map<Long, Scp55NaturezaDespesaModel> extrair() {
		Map<Long, Scp55NaturezaDespesaModel> naturezasEmpenho = new HashMap<Long, Scp55NaturezaDespesaModel>();
		for (Scp55NaturezaDespesaModel natureza : naturezasDespesas) {
			String digitos = CodNaturezaDespesaEmpenho.somenteDigitos(natureza.getCodNaturezaDespesa());
			if (digitos.isEmpty()) {
				continue;
			}
			int quantidadeDigitosNivel = CodNaturezaDespesaEmpenho.quantidadeDigitosDoNivel(nivelDespesaOrcamento, digitos.length());
			// Every digit past the level must be zero. At level 4, 3190110000 is kept and
			// 3190110100 is left out.
			if (digitos.substring(quantidadeDigitosNivel).replace("0", "").isEmpty()) {
				// The key is the full digit string, as long as the code, just like the padded code
				// of CodNaturezaDespesaEmpenho.
				naturezasEmpenho.put(Long.parseLong(digitos), natureza);
			}
		}
		return naturezasEmpenho;
	}
}
