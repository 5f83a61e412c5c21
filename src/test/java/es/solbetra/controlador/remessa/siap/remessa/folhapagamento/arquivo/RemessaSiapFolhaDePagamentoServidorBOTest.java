/*
 * Generates the SIAP payroll file for efetivo servidores, together with its error file, through
 * RemessaSiapFolhaDePagamentoServidorBO. Setup gives the entity a TCE code, assigns a SIAP code to
 * the vencimento verba, and sets the first servidor's SIAP vínculo and ativo types. It also
 * creates a tipo de folha covering monthly and complementar cálculos; the second servidor gets
 * none of these settings. The first gerar fails on a missing employer rate, which is then filled,
 * and the next call returns the CSV and the _ERROS.txt list. Each BO call gets its own Conexao and
 * DaoBase.
 */
package es.solbetra.controlador.remessa.siap.remessa.folhapagamento.arquivo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.remessa.siap.remessa.folhapagamento.modelview.FormularioSiapFolhaDePagamentoNovo;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhExecucaoCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.exportacao.siap.SrhSiapParametrosTipoCalculoModel;
import es.solbetra.model.exportacao.siap.SrhSiapParametrosTipoFolhaSiapModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TpAtivoSiapType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVinculoSiapType;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.google.gson.Gson;

class RemessaSiapFolhaDePagamentoServidorBOTest {

	@Test
	void geraAFolhaDosEfetivosCalculadosComAliquotasEErros() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		DadosDeTeste.outroServidor(sessao, folha, 1002, "João Pedro Lima", "11144477735", DadosDeTeste.ADMISSAO);
		SrhSiapParametrosTipoFolhaSiapModel tipoFolha;
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// 4321 becomes the first field of every CSV line.
			DadosDeTeste.campo(conexao.buscar(EntidadeModel.class, sessao.getCodEntidade()), "codEntidadeTce", 4321);
			// Assigns SIAP code '1' to this entity's vencimento verba only.
			conexao.getEntityManager().createQuery("UPDATE SrhVerbaModel v SET v.codigoSiap = '1' WHERE v.nrVerba = :nr AND v.entidade.codEntidade = :entidade")
					.setParameter("nr", DadosDeTeste.VENCIMENTO).setParameter("entidade", sessao.getCodEntidade()).executeUpdate();
			SrhServidorModel servidor = conexao.buscar(SrhServidorModel.class, folha.idServidor);
			servidor.setTpVinculoSiap(TpVinculoSiapType.RGPS);
			servidor.setTpAtivoSiap(TpAtivoSiapType.EM_EXERCICIO);
			// An empty parameters row. Its generated id selects the tipo de folha in the
			// formulario.
			tipoFolha = DadosDeTeste.inserir(conexao, new SrhSiapParametrosTipoFolhaSiapModel());
			for (TpCalculoType tipo : new TpCalculoType[] { TpCalculoType.MENSAL, TpCalculoType.FOLHA_COMPLEMENTAR }) {
				DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhSiapParametrosTipoCalculoModel.class, "tipoCalculo", tipo, "siapParametrosTipoFolhaSiap", tipoFolha));
			}
			conexao.commitTransaction();
		}
		// The same TCE code is set on the session's entity object, so the session and the stored
		// row agree.
		DadosDeTeste.campo(sessao.getEntidade(), "codEntidadeTce", 4321);
		DadosDeTeste.calcularFolhaMensal(sessao, folha);
		try (Conexao conexao = new Conexao(sessao)) {
			// a referência do INSS de 1001 é a alíquota efetiva (951.62 / 8157.41); a de 1002 fica vazia
			conexao.beginTransaction();
			// 951.62 / 8157.41 × 100 ≈ 11.6658, which the CSV rounds to 11.67. Only the INSS item
			// of the monthly cálculo is updated.
			conexao.getEntityManager().createQuery("UPDATE SrhItemCalculoModel i SET i.referenciaResolvida = '11.6658' WHERE i.calculo.idCalculo = :calculo"
					+ " AND i.verba IN (SELECT v FROM SrhVerbaModel v WHERE v.nrVerba = :inss)").setParameter("calculo", folha.idCalculoMensal).setParameter("inss", DadosDeTeste.INSS).executeUpdate();
			// uma folha complementar da 1001 na mesma competência: ela continua numa linha só
			SrhCalculoModel complementar = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhCalculoModel.class, "tpCalculo", TpCalculoType.FOLHA_COMPLEMENTAR, "competencia",
					folha.competencia, "pessoaPublica", conexao.buscar(SrhServidorModel.class, folha.idServidor), "execucao", DadosDeTeste.inserir(conexao,
							DadosDeTeste.novo(SrhExecucaoCalculoModel.class, "tpCalculo", TpCalculoType.FOLHA_COMPLEMENTAR, "entidade", sessao.getEntidade(), "competencia", folha.competencia))));
			// A 500.00 vencimento item in the complementar cálculo. The expected CSV still has one
			// line per servidor.
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhItemCalculoModel.class, "calculo", complementar, "competencia", folha.competencia, "verba",
					DadosDeTeste.buscarVerba(conexao, sessao, DadosDeTeste.VENCIMENTO), "valor", new BigDecimal("500.00")));
			conexao.commitTransaction();
		}

		// Gson accepts the unquoted names and single quotes. Only EFETIVO is selected as tipo de
		// pessoa.
		FormularioSiapFolhaDePagamentoNovo formulario = new Gson().fromJson("{competencia:{ano:" + folha.competencia.getNrAnoCompetencia() + ", mes:"
				+ folha.competencia.getNrMesCompetencia() + "}, idTipoFolhaSiap:" + tipoFolha.getIdSiapParametrosTipoFolhaSiap()
				+ ", seletorPessoaPublicaEspecifica:{selecionados:[{id:'EFETIVO'}]}}", FormularioSiapFolhaDePagamentoNovo.class);
		try (Conexao conexao = new Conexao(sessao)) {
			// With the contribuinte individual employer rate unset, gerar throws ExceptionBusiness
			// naming that field as NULL.
			ExceptionBusiness erro = assertThrows(ExceptionBusiness.class, () -> new RemessaSiapFolhaDePagamentoServidorBO(new DaoBase(conexao, sessao)).gerar(formulario));
			assertTrue(erro.getMessage().contains("Alíq. Patronal Contribuinte Individual = NULL"), erro.getMessage());
			conexao.beginTransaction();
			// Writes 20.00 into every vigência of the RGPS previdência.
			conexao.getEntityManager().createQuery("UPDATE SrhPrevidenciaVigenciaModel v SET v.vlAliquotaPatronalContribuinteIndividual = :aliquota"
					+ " WHERE v.previdencia.idPrevidencia = :id").setParameter("aliquota", new BigDecimal("20.00")).setParameter("id", folha.idPrevidenciaRgps).executeUpdate();
			conexao.commitTransaction();
		}
		List<Arquivo> arquivos;
		try (Conexao conexao = new Conexao(sessao)) {
			// Even without SIAP settings, the second servidor still gets a CSV line, with a 0.00
			// servidor rate, as well as three entries in the error file.
			arquivos = new RemessaSiapFolhaDePagamentoServidorBO(new DaoBase(conexao, sessao)).gerar(formulario);
		}
		// The data file comes first and the error file second.
		assertEquals(List.of("FolhaServidor.csv", "FolhaServidor.csv_ERROS.txt"), arquivos.stream().map(Arquivo::getNomeArquivo).collect(Collectors.toList()));
		// patronal RGPS 20% + RAT 1 x FAP 1; desconto do servidor: a referência do INSS mensal em 2 casas
		assertEquals("4321|11144477735|1002|1||101|Agente Administrativo|Secretaria de Administração|21.00|0.00|0|\r\n"
				+ "4321|52998224725|1001|1|1|101|Agente Administrativo|Secretaria de Administração|21.00|11.67|1|\r\n",
				new String(arquivos.get(0).getConteudoArquivo(), StandardCharsets.ISO_8859_1));
		// The three problems of the second servidor are listed in vínculo, desconto and ativo
		// order, each line ending in CRLF.
		assertEquals("Pessoa Pública: 1002 - João Pedro Lima sem Vínculo SIAP.\r\nPessoa Pública: 1002 - João Pedro Lima sem percentual de desconto de previdência válido.\r\n"
				+ "Pessoa Pública: 1002 - João Pedro Lima sem tipo ativo SIAP.\r\n",
				new String(arquivos.get(1).getConteudoArquivo(), StandardCharsets.ISO_8859_1));

		// sem tipo de pessoa selecionado, ninguém vai para a folha
		formulario.getSeletorPessoaPublicaEspecifica().getSelecionados().clear();
		try (Conexao conexao = new Conexao(sessao)) {
			// With no tipo de pessoa selected, the first file has zero bytes.
			assertEquals(0, new RemessaSiapFolhaDePagamentoServidorBO(new DaoBase(conexao, sessao)).gerar(formulario).get(0).getConteudoArquivo().length);
		}
	}
}
