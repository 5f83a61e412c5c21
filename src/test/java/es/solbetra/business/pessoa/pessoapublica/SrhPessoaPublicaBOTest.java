/*
 * Checks the queries and matrícula rules on public persons, using one active servant (1001) and
 * one dismissed servant (1002). The servant becomes dismissed through a termination row. General
 * lookups find both servants, while the active-only list and the active-only JSON leave out the
 * dismissed one. Duplicate matrículas are refused, and the suggested matrícula changes once the
 * auto-increment parameter is on.
 */
package es.solbetra.business.pessoa.pessoapublica;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import es.brucutu.business.ExceptionBusiness;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.controlador.cadastro.pessoapublica.PessoPublicaDetalheImpostoRendaSimplificadoModelView;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TpConfiguracaoNumeroMatriculaAutoIncrementoType;

import java.sql.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class SrhPessoaPublicaBOTest {

	/**
	 * Maps the list to matrículas so that assertions compare plain numbers.
	 */
	private static List<Integer> matriculas(List<? extends SrhPessoaPublicaModel> lista) {
		return lista.stream().map(SrhPessoaPublicaModel::getMatricula).collect(Collectors.toList());
	}

	@Test
	void consultaMatriculasAtivasEDesligadasENumeraAProxima() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		Integer idDesligado = DadosDeTeste.outroServidor(sessao, folha, 1002, "João Pereira", "11144477735", Date.valueOf("2021-05-03"));
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// A termination row makes servant 1002 dismissed; the context is then cleared so the
			// business object reads the new state.
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhRescisaoModel.class, "pessoaPublica", conexao.buscar(SrhServidorModel.class, idDesligado), "dtRescisao",
					Date.valueOf("2024-06-30")));
			conexao.commitTransaction();
			conexao.getEntityManager().clear();
			DaoBase dao = new DaoBase(conexao, sessao);
			SrhPessoaPublicaBO bo = new SrhPessoaPublicaBO(dao);

			// Only the active matrícula 1001 is listed, and getResultSize reports the size of that
			// last query.
			assertEquals(List.of(1001), matriculas(bo.getServidores(null)));
			assertEquals(1, bo.getResultSize());

			// The lookup matches either a name fragment or a matrícula and includes dismissed
			// servants.
			assertEquals("{\"jsonObject\": [{\"idPessoaPublica\":" + folha.idServidor + ", \"matricula\":1001, \"nome\":\"Maria Aparecida Souza\"}]}",
					bo.obterPessoaPublicaParaJson("maria"));
			assertEquals("{\"jsonObject\": [{\"idPessoaPublica\":" + idDesligado + ", \"matricula\":1002, \"nome\":\"João Pereira\"}]}", bo.obterPessoaPublicaParaJson("1002"));
			// The active-only variant yields an empty object for the dismissed matrícula 1002.
			assertEquals("{\"jsonObject\": [{}]}", bo.obterPessoaPublicaAtivasParaJson("1002"));

			// The person behind the payroll has a single matrícula, reported as "Ativo".
			List<PessoPublicaDetalheImpostoRendaSimplificadoModelView> daPessoa = bo.carregaListaMatriculasDaMesmaPessoa(folha.codPessoa).getMatriculasDaPessoaFisica();
			assertEquals(1, daPessoa.size());
			assertEquals("Ativo", daPessoa.get(0).getSituacao());

			// 1002 exists, even though dismissed, so it is refused; 1003 is free and passes
			// without an exception.
			assertEquals("Matrícula já existente", assertThrows(ExceptionBusiness.class, () -> bo.checkMatriculaExistenteSRH(1002)).getMessage());
			bo.checkMatriculaExistenteSRH(1003);
			// With auto-increment off, the matrícula given is returned unchanged.
			assertEquals(555, bo.getMatriculaPessoaPublica(555));
			conexao.beginTransaction();
			// The parameters are edited inside a committed transaction so that the next call sees
			// auto-increment on.
			SrhParametroModel parametro = new SrhParameterSystemBO(dao).carregarParametros();
			DadosDeTeste.campo(parametro, "configuracaoNumeroMatriculaAutoIncremento", TpConfiguracaoNumeroMatriculaAutoIncrementoType.NR_MATRICULA_AUTOINCREMENTO_SIM);
			conexao.commitTransaction();
			// Now the given 555 is ignored; the asserted 1003 is one past 1002, the highest
			// matrícula created here.
			assertEquals(1003, bo.getMatriculaPessoaPublica(555));
		}
	}
}
